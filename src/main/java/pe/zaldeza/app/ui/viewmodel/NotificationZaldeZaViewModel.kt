/*
 * Fetches notifications for the UI and republishes them as LiveData. doFetchNotification collects
 * the repository's ResultEZForm flow, and each status decides what is posted: loading text, the
 * notification list, or an error, through loading and error fields that this class uses but does
 * not declare. cancel ends any collection in flight.
 */
package pe.zaldeza.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.data.entities.notification.NotificationResponse
import pe.zaldeza.app.data.repository.NotificationEzFormRepository
import pe.zaldeza.app.util.base.BaseViewModel

@HiltViewModel
class NotificationZaldeZaViewModel @Inject constructor(
	private val repository: NotificationEzFormRepository
) : BaseViewModel() {

	private val _fetchNotificationObserver = MutableLiveData<List<NotificationResponse>>()
	val fetchNotificationObserver: LiveData<List<NotificationResponse>>
		get() = _fetchNotificationObserver

	/**
	 * Cancels the work in flight. viewModelScope itself stays active, so later calls on this
	 * instance still run.
	 */
	fun cancel() {
		viewModelScope.coroutineContext.cancelChildren()
	}

	fun doFetchNotification() {
		viewModelScope.launch {
			// The collection runs on viewModelScope's main dispatcher, so setting value directly
			// below is allowed; each call starts a separate collection.
			repository.fetchNotification().collect {
				when (it.status) {
					ResultEZForm.Status.SUCCESS -> {
						// An empty string replaces the text posted by the LOADING branch.
						_isViewLoadingWithMessage.postValue("")
						// Throws if a SUCCESS result carries null data.
						_fetchNotificationObserver.value = it.data!!
					}
					ResultEZForm.Status.ERROR -> {
						_isViewLoadingWithMessage.postValue("")
						_onMessageError.postValue(it.error)
					}
					ResultEZForm.Status.LOADING -> {
						_isViewLoadingWithMessage.postValue(ZaldeZaApplication.resourses.getString(R.string.general_loading))
					}
					else -> {}
				}
			}
		}
	}
}

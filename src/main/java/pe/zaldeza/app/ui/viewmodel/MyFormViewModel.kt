package pe.zaldeza.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import pe.zaldeza.app.rest.Result
import pe.zaldeza.app.rest.datasource.MyFormDataSource

class MyFormViewModel(private val repository: MyFormDataSource) : ViewModel() {
	/**
	 * The main webServices called from the UI
	 */
	private val _responseBody = MutableLiveData<ResponseBody>()
	val responseBody: LiveData<ResponseBody> = _responseBody
	/**
	 * Loading bar in your screen
	 */
	private val _isViewLoading = MutableLiveData<Boolean>()
	val isViewLoading: LiveData<Boolean> = _isViewLoading

	/**
	 * Some error have in service
	 */
	private val _onMessageError = MutableLiveData<Any>()
	val onMessageError: LiveData<Any> = _onMessageError

	/**
	 * The device has no internet access.
	 */
	private val _onNetworkError = MutableLiveData<String>()
	val onNetworkError: LiveData<String> = _onNetworkError

	/**
	 * Display Loading Message in your screen
	 */
	private val _onMessageLoading = MutableLiveData<String>()
	val onMessageLoading: LiveData<String> = _onMessageLoading

	/**
	 * Cancels the work in flight. viewModelScope itself stays active, so later calls on this
	 * instance still run.
	 */
	fun cancel() {
		viewModelScope.coroutineContext.cancelChildren()
	}

	fun doDownloadPDF(url: String) {
		// postValue lets the loading flag be raised from any calling thread before the coroutine
		// starts.
		_isViewLoading.postValue(true)
		viewModelScope.launch {
			// The download runs on the IO dispatcher so the main thread is never blocked.
			val result = withContext(Dispatchers.IO) {
				repository.downloadPDF(url)
			}
			_isViewLoading.postValue(false)

			when (result) {
				is Result.Success -> {
					// Execution is back on the main thread here, so setValue is allowed and
					// delivers at once.
					_responseBody.value = result.data
				}
				is Result.ApiError -> {
					_onMessageError.postValue(result.exception)
				}
				is Result.NetworkError -> {
					_onNetworkError.postValue("Error conexión")
				}
			}
		}
	}
}

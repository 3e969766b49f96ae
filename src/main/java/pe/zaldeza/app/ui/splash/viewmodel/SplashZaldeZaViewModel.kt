/*
 * Drives the splash screen's loading steps by turning four repository flows into LiveData the
 * screen can observe. Each do-method launches one coroutine in viewModelScope and collects its
 * flow. A LOADING status posts a localized progress message to the inherited
 * _isViewLoadingWithMessage. SUCCESS clears that message and publishes the data, while ERROR
 * clears it and posts the error to _onMessageError. Because all four calls share that message and
 * error LiveData, calls running at the same time overwrite each other's messages.
 */
package pe.zaldeza.app.ui.splash.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.data.entities.general.GeneralResponse
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.data.entities.html.HtmlOffline
import pe.zaldeza.app.data.repository.LoginEzFormRepository
import pe.zaldeza.app.domain.ro.response.DataResponse
import pe.zaldeza.app.util.base.BaseViewModel

@HiltViewModel
class SplashZaldeZaViewModel @Inject constructor(
    private val repository: LoginEzFormRepository
    ): BaseViewModel() {

    /**
     * Each private MutableLiveData is written only by its matching do-method and exposed through a
     * read-only getter, so observers cannot push values back.
     */
    private val _fetchForms = MutableLiveData<ArrayList<DataResponse>>()
    val fetchForms:LiveData<ArrayList<DataResponse>> get() = _fetchForms

    private val _fetchHtmlOffline = MutableLiveData<ArrayList<HtmlOffline>>()
    val fetchHtmlOffline:LiveData<ArrayList<HtmlOffline>> get() = _fetchHtmlOffline

    private val _fetchFormsToUpdate = MutableLiveData<String>()
    val fetchFormsToUpdate:LiveData<String> get() = _fetchFormsToUpdate

    private val _syncLastFormUpdate = MutableLiveData<GeneralResponse>()
    val syncLastFormUpdate: LiveData<GeneralResponse> get() = _syncLastFormUpdate

    /**
     * Cancels the work in flight. viewModelScope itself stays active, so later calls on this
     * instance still run.
     */
    fun cancel()
    {
        // Every do-method launches into this same scope, so one call ends all running collections
        // together rather than a single request.
        viewModelScope.coroutineContext.cancelChildren()
    }

    fun doFetchForms() {
        // viewModelScope dispatches on the main thread, which is why the SUCCESS branches can
        // assign .value directly while the message updates use postValue.
        viewModelScope.launch {
            repository.fetchAllForms().collect {
                // A null emission fails at !! and ends this collection with an exception instead
                // of reaching any branch.
                when (it!!.status) {
                    ResultEZForm.Status.SUCCESS -> {
                        _isViewLoadingWithMessage.postValue("")
                        // setValue reaches observers at once, while the postValue above is
                        // delivered later, so observers see the forms before the loading message
                        // is cleared.
                        _fetchForms.value = it.data!!
                    }
                    ResultEZForm.Status.ERROR -> {
                        _isViewLoadingWithMessage.postValue("")
                        // On failure fetchForms keeps its previous value, so its observers are not
                        // notified; only the error LiveData changes.
                        _onMessageError.postValue(it.error)
                    }
                    ResultEZForm.Status.LOADING -> {
                        _isViewLoadingWithMessage.postValue(ZaldeZaApplication.resourses.getString(R.string.general_load_forms))
                    }
                    else -> {}
                }
            }
        }
    }

    fun doFetchHtmlOffline(idUser:String){
        viewModelScope.launch {
            repository.fetchHtmlOffline(idUser).collect {
                // Status handling matches doFetchForms; idUser is passed to the repository
                // unchanged.
                when(it!!.status)
                {
                    ResultEZForm.Status.SUCCESS -> {
                        _isViewLoadingWithMessage.postValue("")
                        _fetchHtmlOffline.value = it.data!!
                    }
                    ResultEZForm.Status.ERROR -> {
                        _isViewLoadingWithMessage.postValue("")
                        _onMessageError.postValue(it.error)
                    }
                    ResultEZForm.Status.LOADING -> {
                        _isViewLoadingWithMessage.postValue(ZaldeZaApplication.resourses.getString(R.string.general_load_html))
                    }
                    else -> {}
                }
            }
        }
    }

    fun doFetchFormsToUpdate(){
        viewModelScope.launch {
            repository.fetchFormsToUpdate().collect {
                // Here the emission is used without !!, so its type is non-null; only null data on
                // SUCCESS throws, at the !! below.
                when(it.status)
                {
                    ResultEZForm.Status.SUCCESS -> {
                        _isViewLoadingWithMessage.postValue("")
                        // LiveData notifies on every assignment, even when the String equals the
                        // previous one, so observers react to each success.
                        _fetchFormsToUpdate.value = it.data!!
                    }
                    ResultEZForm.Status.ERROR -> {
                        _isViewLoadingWithMessage.postValue("")
                        _onMessageError.postValue(it.error)
                    }
                    ResultEZForm.Status.LOADING -> {
                        _isViewLoadingWithMessage.postValue(ZaldeZaApplication.resourses.getString(R.string.general_validate_new_forms))
                    }
                    else -> {}
                }
            }
        }
    }

     fun doSyncLastFormUpdate(){
        viewModelScope.launch {
            repository.syncLastFormUpdate().collect {
                when(it.status)
                {
                    ResultEZForm.Status.SUCCESS -> {
                        _isViewLoadingWithMessage.postValue("")
                        // The GeneralResponse is published unchanged; interpreting it is left to
                        // observers of syncLastFormUpdate.
                        _syncLastFormUpdate.value = it.data!!
                    }
                    ResultEZForm.Status.ERROR -> {
                        _isViewLoadingWithMessage.postValue("")
                        _onMessageError.postValue(it.error)
                    }
                    ResultEZForm.Status.LOADING -> {
                        _isViewLoadingWithMessage.postValue(ZaldeZaApplication.resourses.getString(R.string.general_setup))
                    }
                    else -> {}
                }
            }
        }
    }
}

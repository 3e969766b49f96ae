/*
 * Uploads a form and then its media through repository flows, and publishes each outcome to
 * LiveData that the UI observes. doVerifyUploadForm is the entry point: on success it either posts
 * the form itself or goes straight to the media upload. The media upload launches itself again
 * while the result still reports media available. Once none remains, it marks the form as synced
 * and publishes the final result. Errors and invalid sessions go to the LiveData shared from
 * BaseViewModel.
 */
package pe.zaldeza.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.data.entities.upload.SyncFormMultimediaResponse
import pe.zaldeza.app.data.entities.upload.SyncFormResponse
import pe.zaldeza.app.data.repository.LoginEzFormRepository
import pe.zaldeza.app.data.repository.UploadEzFormRepository
import pe.zaldeza.app.util.base.BaseViewModel

@HiltViewModel
class UploadZaldeZaViewModel @Inject constructor(
    private val repository: UploadEzFormRepository,
    private val loginRepository: LoginEzFormRepository
) : BaseViewModel() {

    private val _myFormChangedToFinishObserver = MutableLiveData<String>()
    val myFormChangedToFinishObserver: LiveData<String>
        get() = _myFormChangedToFinishObserver

    private val _countItemMediaEntityObserver = MutableLiveData<Int>()
    val countItemMediaEntityObserver: LiveData<Int>
        get() = _countItemMediaEntityObserver

    private val _currentStatusMyFormObserver = MutableLiveData<String>()
    val currentStatusMyFormObserver: LiveData<String>
        get() = _currentStatusMyFormObserver

    private val _myFormProcessedObserver = MutableLiveData<SyncFormResponse>()
    val myFormProcessedObserver: LiveData<SyncFormResponse>
        get() = _myFormProcessedObserver

    private val _allMyFormMediaProcessedObserver = MutableLiveData<SyncFormMultimediaResponse>()
    val allMyFormMediaProcessedObserver: LiveData<SyncFormMultimediaResponse>
        get() = _allMyFormMediaProcessedObserver

    private val _structureCleanedObserver = MutableLiveData<String>()
    val structureCleanedObserver: LiveData<String>
        get() = _structureCleanedObserver

    /**
     * Cancels the work in flight. viewModelScope itself stays active, so later calls on this
     * instance still run.
     */
    fun cancel() {
        // Every launch in this class, including each round of the media loop, is a direct child of
        // viewModelScope, so this stops all of them together.
        viewModelScope.coroutineContext.cancelChildren()
    }

    fun doGetCountItemMediaEntity(idMyForm: String){
        // Each call starts a new collector. A second call runs alongside the first, and both write
        // to the same LiveData.
        viewModelScope.launch {
            repository
                .getCountItemMediaEntity(idMyForm)
                .collect{ count ->
                    _countItemMediaEntityObserver.value = count
                }
        }
    }

    fun doUpdateToFinishMyFormEntity(idMyForm: String){
        viewModelScope.launch {
            repository
                .updateToFinishMyFormEntity(idMyForm)
                .collect{ idMyFromFinished ->
                    _myFormChangedToFinishObserver.value = idMyFromFinished
                }
        }
    }

    fun doGetCurrentStateMyForm(idMyForm: String){
        viewModelScope.launch {
            repository
                    .doGetCurrentStateMyForm(idMyForm)
                    .collect{ state ->
                        _currentStatusMyFormObserver.value = state
                    }
        }
    }

    fun doVerifyUploadForm(idMyForm: String) {
        viewModelScope.launch {
            repository
                .getVerifyUploadForm(idMyForm)
                .collect {
                    // A null emission throws NullPointerException here and ends this collection.
                    when (it!!.status) {
                        ResultEZForm.Status.SUCCESS -> {
                            // No previous sync response: upload the form first, otherwise continue with its media
                            if (it.data == null) {
                                // doPostMyForm only publishes the form response. It does not go on
                                // to the media upload.
                                doPostMyForm(idMyForm)
                            } else {
                                doPostMyFormMedia(idMyForm)
                            }
                        }
                        ResultEZForm.Status.ERROR -> {
                            // Errors use postValue and are delivered later on the main thread,
                            // while successes use value and are delivered at once.
                            _onMessageError.postValue(it.error)
                        }
                        ResultEZForm.Status.SESSION_INVALID -> {
                            _onSessionInvalidError.postValue(it.message)
                        }
                        // LOADING emissions are ignored, so no progress state is published from
                        // here.
                        ResultEZForm.Status.LOADING -> {}
                    }
                }
        }
    }

    /**
     * This is private and is reached only from doVerifyUploadForm when no earlier sync response
     * exists.
     */
    private fun doPostMyForm(idMyForm: String) {
        viewModelScope.launch {
            repository
                .postMyForm(idMyForm)
                .collect {
                    when (it.status) {
                        ResultEZForm.Status.SUCCESS -> {
                            // A SUCCESS emission must carry data, otherwise this throws. Setting
                            // value directly works because the collection runs on viewModelScope's
                            // main dispatcher.
                            _myFormProcessedObserver.value = it.data!!
                        }
                        ResultEZForm.Status.ERROR -> {
                            _onMessageError.postValue(it.error)
                        }
                        ResultEZForm.Status.SESSION_INVALID -> {
                            _onSessionInvalidError.postValue(it.message)
                        }
                        ResultEZForm.Status.LOADING -> {}
                    }
                }
        }
    }

    fun doPostMyFormMedia(idMyForm: String) {
        viewModelScope.launch {
            repository
                .postMyFormMedia(idMyForm)
                .collect {
                    when (it.status) {
                        ResultEZForm.Status.SUCCESS -> {
                            // A SUCCESS with null data is skipped, so nothing is published and no
                            // further round is started.
                            it.data?.let { result ->
                                if(!result.isFormHasMultimediaAvailable()){ // is false
                                    // The form is marked as synced only after the repository
                                    // reports no more media. The result is published once for each
                                    // emission of that update flow.
                                    repository
                                        .updateToSyncMyFormEntity(idMyForm)
                                        .collect{
                                            _allMyFormMediaProcessedObserver.value = result
                                        }
                                } else {
                                    // This starts a new coroutine rather than recursing on the
                                    // stack. The current collection finishes on its own, and the
                                    // next batch runs as a separate child that cancel() can stop.
                                    doPostMyFormMedia(idMyForm)
                                }
                            }
                        }
                        ResultEZForm.Status.ERROR -> {
                            _onMessageError.postValue(it.error)
                        }
                        ResultEZForm.Status.SESSION_INVALID -> {
                            _onSessionInvalidError.postValue(it.message)
                        }
                        ResultEZForm.Status.LOADING -> {}
                    }
            }
        }
    }

    /**
     * The Job is returned so the caller can join or cancel the cleanup. postValue lets emissions
     * arrive from any thread.
     */
    fun doCleanStructure(): Job {
        return viewModelScope.launch {
            loginRepository
                .cleanStructure()
                .collect{
                    _structureCleanedObserver.postValue(it)
                }
        }
    }

}

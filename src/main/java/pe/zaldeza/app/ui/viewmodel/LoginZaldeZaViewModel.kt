/*
 * Turns the login repository's flows into LiveData for a screen. Each do* method launches a
 * coroutine in viewModelScope, collects one repository flow and routes every emitted result by its
 * status. LOADING posts a progress message, or a true flag for the migration, to state inherited
 * from BaseViewModel. SUCCESS resets that state and publishes the payload on the operation's own
 * LiveData, while ERROR resets it and posts the error to the shared error LiveData. All operations
 * share the loading and error LiveData, so when calls overlap, whichever posts last is what
 * observers see.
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
import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.data.entities.general.GeneralResponse
import pe.zaldeza.app.data.entities.general.NetworkMessage
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.data.entities.html.HtmlOffline
import pe.zaldeza.app.data.repository.LoginEzFormRepository
import pe.zaldeza.app.domain.ro.request.LoginRequest
import pe.zaldeza.app.domain.ro.response.DataResponse
import pe.zaldeza.app.domain.ro.response.LoginResponse
import pe.zaldeza.app.util.base.BaseViewModel

/**
 * Hilt supplies the repository through the injected constructor. Apart from inherited state, the
 * LiveData pairs below are the only state this class holds.
 */
@HiltViewModel
class LoginZaldeZaViewModel
@Inject constructor(
    private val repository: LoginEzFormRepository
) : BaseViewModel() {


    // Each private MutableLiveData is written only by its matching do* method. The public LiveData
    // beside it is the same object exposed as its read-only supertype, so observers cannot set
    // values.
    private val _login = MutableLiveData<LoginResponse>()
    val login: LiveData<LoginResponse> = _login

    private val _fetchForms = MutableLiveData<ArrayList<DataResponse>>()
    val fetchForms: LiveData<ArrayList<DataResponse>> = _fetchForms

    private val _fetchHtmlOffline = MutableLiveData<ArrayList<HtmlOffline>>()
    val fetchHtmlOffline: LiveData<ArrayList<HtmlOffline>> = _fetchHtmlOffline

    private val _migrationCompleted = MutableLiveData<String>()
    val migrationCompleted: LiveData<String> = _migrationCompleted

    private val _tokenNotificationUpdated = MutableLiveData<String>()
    val tokenNotificationUpdated: LiveData<String> = _tokenNotificationUpdated

    private val _fetchFormsToUpdate = MutableLiveData<String>()
    val fetchFormsToUpdate: LiveData<String> = _fetchFormsToUpdate

    private val _syncLastFormUpdate = MutableLiveData<GeneralResponse>()
    val syncLastFormUpdate: LiveData<GeneralResponse> = _syncLastFormUpdate

    // Cancels the work in flight. viewModelScope itself stays active, so later calls on this
    // instance still run.
    fun cancel() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    // SUCCESS sets _login.value directly, but the message reset goes through postValue. The
    // collect lambda runs on viewModelScope's main dispatcher, so observers receive the login
    // result first and the reset on a later main-thread pass.
    fun doLogin(post: LoginRequest) {
        viewModelScope.launch {
            repository.login(post).collect { result ->
                when (result!!.status) {
                    ResultEZForm.Status.SUCCESS -> {
                        _isViewLoadingWithMessage.postValue("")
                        _login.value = result.data!!
                    }
                    ResultEZForm.Status.ERROR -> {
                        _isViewLoadingWithMessage.postValue("")
                        _onMessageError.postValue(result.error)
                    }
                    ResultEZForm.Status.LOADING -> {
                        _isViewLoadingWithMessage.postValue(ZaldeZaApplication.resourses.getString(R.string.general_validate_user))
                    }
                    // SESSION_INVALID is reported through the same error LiveData as ERROR, but
                    // the NetworkMessage is built here with code 401. A null message becomes "",
                    // so NetworkMessage is never given null.
                    ResultEZForm.Status.SESSION_INVALID -> {
                        _isViewLoadingWithMessage.postValue("")
                        _onMessageError.postValue(
                            NetworkMessage(
                                result.message ?: "",
                                401
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    // Follows the same pattern as doLogin but has no SESSION_INVALID branch. That status and any
    // other unlisted one fall to the empty else and change no LiveData.
    fun doFetchForms() {
        viewModelScope.launch {
            repository.fetchAllForms().collect { result ->
                when (result!!.status) {
                    ResultEZForm.Status.SUCCESS -> {
                        _isViewLoadingWithMessage.postValue("")
                        _fetchForms.value = result.data!!
                    }
                    ResultEZForm.Status.ERROR -> {
                        _isViewLoadingWithMessage.postValue("")
                        _onMessageError.postValue(result.error)
                    }
                    ResultEZForm.Status.LOADING -> {
                        _isViewLoadingWithMessage.postValue(ZaldeZaApplication.resourses.getString(R.string.general_load_forms))
                    }
                    else -> {}
                }
            }
        }
    }

    // idUser is passed unchanged to the repository. Each SUCCESS replaces the list held by
    // fetchHtmlOffline; it does not merge with an earlier one.
    fun doFetchHtmlOffline(idUser: String) {
        viewModelScope.launch {
            repository.fetchHtmlOffline(idUser).collect { result ->
                when (result!!.status) {
                    ResultEZForm.Status.SUCCESS -> {
                        _isViewLoadingWithMessage.postValue("")
                        _fetchHtmlOffline.value = result.data!!
                    }
                    ResultEZForm.Status.ERROR -> {
                        _isViewLoadingWithMessage.postValue("")
                        _onMessageError.postValue(result.error)
                    }
                    ResultEZForm.Status.LOADING -> {
                        _isViewLoadingWithMessage.postValue(ZaldeZaApplication.resourses.getString(R.string.general_load_html))
                    }
                    else -> {}
                }
            }
        }
    }


    // Returns the Job so a caller can join or cancel this cleanup. Results are only printed, so no
    // LiveData, loading state or error is published, whatever the repository emits.
    fun doCleanStructure(): Job = viewModelScope.launch {
        repository.cleanStructure().collect { result ->
            println(result)
        }
    }


    // Unlike the other methods, progress is signalled through the boolean _isViewLoading: true on
    // LOADING, false on SUCCESS or ERROR. Observers of the message-based loading state therefore
    // see nothing from this call.
    fun doMigrateCardToTheNewWay() {
        viewModelScope.launch {
            repository.migrateCardToTheNewWay().collect { result ->
                when (result.status) {
                    ResultEZForm.Status.SUCCESS -> {
                        _isViewLoading.postValue(false)
                        _migrationCompleted.value = result.data!!
                    }
                    ResultEZForm.Status.ERROR -> {
                        _isViewLoading.postValue(false)
                        _onMessageError.postValue(result.error)
                    }
                    ResultEZForm.Status.LOADING -> {
                        _isViewLoading.postValue(true)
                    }
                    else -> {}
                }
            }
        }
    }

    // key goes to the repository unchanged. Only the message field of the response data reaches
    // tokenNotificationUpdated; the rest of that object is dropped here.
    fun doUpdateTokenNotification(key: String) {
        viewModelScope.launch {
            repository.updateTokenNotification(key).collect { result ->
                when (result.status) {
                    ResultEZForm.Status.SUCCESS -> {
                        _isViewLoadingWithMessage.postValue("")
                        _tokenNotificationUpdated.value = result.data!!.message
                    }
                    ResultEZForm.Status.ERROR -> {
                        _isViewLoadingWithMessage.postValue("")
                        _onMessageError.postValue(result.error)
                    }
                    ResultEZForm.Status.LOADING -> {
                        _isViewLoadingWithMessage.postValue(ZaldeZaApplication.resourses.getString(R.string.general_setup_notification))
                    }
                    else -> {}
                }
            }
        }
    }

    // On SUCCESS the repository's String is published as is. LOADING shows the new-forms
    // validation text through the shared message state.
    fun doFetchFormsToUpdate() {
        viewModelScope.launch {
            repository.fetchFormsToUpdate().collect { result ->
                when (result.status) {
                    ResultEZForm.Status.SUCCESS -> {
                        _isViewLoadingWithMessage.postValue("")
                        _fetchFormsToUpdate.value = result.data!!
                    }
                    ResultEZForm.Status.ERROR -> {
                        _isViewLoadingWithMessage.postValue("")
                        _onMessageError.postValue(result.error)
                    }
                    ResultEZForm.Status.LOADING -> {
                        _isViewLoadingWithMessage.postValue(ZaldeZaApplication.resourses.getString(R.string.general_validate_new_forms))
                    }
                    else -> {}
                }
            }
        }
    }

    // The whole GeneralResponse is published on syncLastFormUpdate, so observers read its fields
    // themselves. ERROR and LOADING behave as in the other message-based methods.
    fun doSyncLastFormUpdate() {
        viewModelScope.launch {
            repository.syncLastFormUpdate().collect { result ->
                when (result.status) {
                    ResultEZForm.Status.SUCCESS -> {
                        _isViewLoadingWithMessage.postValue("")
                        _syncLastFormUpdate.value = result.data!!
                    }
                    ResultEZForm.Status.ERROR -> {
                        _isViewLoadingWithMessage.postValue("")
                        _onMessageError.postValue(result.error)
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

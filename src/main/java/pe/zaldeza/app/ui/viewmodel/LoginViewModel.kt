/*
 * Holds the login-related screen state as read-only LiveData fields, each backed by a private
 * MutableLiveData. Every do* method follows the same path: it raises the loading signal, launches
 * a coroutine in viewModelScope, runs one repository call on the IO dispatcher, and then routes
 * the returned Result into its own success field or into the shared error fields. isViewLoading,
 * onMessageError and onNetworkError are shared by all requests, so an observer cannot tell which
 * call produced a given error or cleared the loading flag.
 */
package pe.zaldeza.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.data.entities.login.CreateAccountPost
import pe.zaldeza.app.data.entities.login.PlanAccount
import pe.zaldeza.app.data.entities.login.RegisterTenant
import pe.zaldeza.app.domain.ro.request.LoginRequest
import pe.zaldeza.app.domain.ro.request.UserRequest
import pe.zaldeza.app.domain.ro.response.DataResponse
import pe.zaldeza.app.domain.ro.response.ForgotPasswordResponse
import pe.zaldeza.app.domain.ro.response.LoginResponse
import pe.zaldeza.app.rest.Result
import pe.zaldeza.app.rest.datasource.LoginDataSource

/**
 * The repository is passed in from outside, and all network and storage work goes through it.
 */
class LoginViewModel(private val repository: LoginDataSource) : ViewModel() {

    private val _login = MutableLiveData<LoginResponse>()
    val login: LiveData<LoginResponse> get() = _login

    private val _fetchForms = MutableLiveData<ArrayList<DataResponse>>()
    val fetchForms: LiveData<ArrayList<DataResponse>> get() = _fetchForms

    private val _recoveryPassword = MutableLiveData<String>()
    val recoveryPassword: LiveData<String> get() = _recoveryPassword

    private val _createAccount = MutableLiveData<String>()
    val createAccount: LiveData<String> get() = _createAccount

    private val _fetchRegisterTenants = MutableLiveData<List<RegisterTenant>>()
    val fetchRegisterTenants: LiveData<List<RegisterTenant>> get() = _fetchRegisterTenants

    private val _fetchPlans = MutableLiveData<List<PlanAccount>>()
    val fetchPlans: LiveData<List<PlanAccount>> get() = _fetchPlans

    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> get() = _isViewLoading

    /**
     * Typed Any because it receives result.exception as it stands, and that value is not converted
     * into a message here.
     */
    private val _onMessageError = MutableLiveData<Any>()
    val onMessageError: LiveData<Any> get() = _onMessageError

    private val _onNetworkError = MutableLiveData<String>()
    val onNetworkError: LiveData<String> get() = _onNetworkError

    /**
     * Only doFetchForms(updateText = true) writes this field.
     */
    private val _onMessageLoading = MutableLiveData<String>()
    val onMessageLoading: LiveData<String> get() = _onMessageLoading

    private val _isEmptyList = MutableLiveData<Boolean>()
    val isEmptyList: LiveData<Boolean> get() = _isEmptyList

    //se cancela todo lo que esta en el scope.
    fun cancel() {
        // Cancelling the scope's children stops every request launched here; later do* calls
        // still run.
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * Loading is cleared only in the ApiError and NetworkError branches. On success, only _login
     * is set.
     */
    fun doLogin(post: LoginRequest) {
        this._isViewLoading.postValue(true)
        viewModelScope.launch {
            // withContext moves the repository call onto IO and then resumes on viewModelScope's
            // main dispatcher. That is why the success branches can assign .value directly, while
            // the other fields use postValue.
            when (val result = withContext(Dispatchers.IO) { repository.login(post) }) {
                is Result.Success -> this@LoginViewModel._login.value = result.data
                is Result.ApiError -> {
                    _isViewLoading.postValue(false)
                    this@LoginViewModel._onMessageError.postValue(result.exception)
                }
                is Result.NetworkError -> {
                    _isViewLoading.postValue(false)
                    this@LoginViewModel._onNetworkError.postValue(ZaldeZaApplication.resourses.getString(R.string.general_error_connection))
                }
                else -> {}
            }
        }
    }

    /**
     * With updateText = true, the loading text is posted instead of the loading flag. For example,
     * doFetchForms(true) emits the general_load_forms string, never posts true, and still posts
     * false once the result arrives.
     */
    fun doFetchForms(updateText: Boolean = false) {
        if (updateText) this._onMessageLoading.postValue(ZaldeZaApplication.resourses.getString(R.string.general_load_forms))
        else this._isViewLoading.postValue(true)

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repository.fetchAllForms() }
            // Cleared before branching, so every outcome, including the else branch, ends the
            // loading state.
            this@LoginViewModel._isViewLoading.postValue(false)
            when (result) {
                is Result.Success -> this@LoginViewModel._fetchForms.value = result.data
                is Result.ApiError -> this@LoginViewModel._onMessageError.postValue(result.exception)
                is Result.NetworkError -> this@LoginViewModel._onNetworkError.postValue(ZaldeZaApplication.resourses.getString(R.string.general_error_connection))
                else -> {}
            }
        }

    }

    /**
     * A NetworkError result falls into else here, so no error is posted; only the loading flag is
     * cleared.
     */
    fun doRecoveryPassword(post: UserRequest) {
        this._isViewLoading.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repository.recoveryPassword(post) }
            this@LoginViewModel._isViewLoading.postValue(false)
            when (result) {
                is Result.Success -> this@LoginViewModel._recoveryPassword.value =
                    (result.data as ForgotPasswordResponse).message
                is Result.ApiError -> {
                    this@LoginViewModel._onMessageError.postValue(result.exception)
                }
                else -> {}
            }
        }
    }


    /**
     * As with password recovery, a network failure only clears the loading flag and emits no
     * message.
     */
    fun doCreateAccount(post: CreateAccountPost) {
        this._isViewLoading.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repository.createAccount(post) }
            this@LoginViewModel._isViewLoading.postValue(false)
            when (result) {
                is Result.Success -> {
                    // The empty string is only a completion signal. Observers react to the
                    // emission itself, and a second success emits again with the same value.
                    this@LoginViewModel._createAccount.value = ""
                }
                is Result.ApiError -> {
                    this@LoginViewModel._onMessageError.postValue(result.exception)
                }
                else -> {}
            }
        }
    }


    /**
     * Unlike doLogin and doFetchForms, the network branch here posts a fixed literal instead of a
     * string resource.
     */
    fun doListRegisterTenants() {
        this._isViewLoading.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repository.listRegisterTenants() }
            this@LoginViewModel._isViewLoading.postValue(false)
            when (result) {
                is Result.Success -> {
                    this@LoginViewModel._fetchRegisterTenants.value = result.data
                }
                is Result.ApiError -> {
                    this@LoginViewModel._onMessageError.postValue(result.exception)
                }
                is Result.NetworkError -> {
                    this@LoginViewModel._isViewLoading.postValue(false)
                    this@LoginViewModel._onNetworkError.postValue("Error conexión")
                }
                else -> {}
            }
        }
    }

    fun doListPlans() {
        this._isViewLoading.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repository.listPlans() }
            // Because postValue is delivered later on the main thread, the .value set in the
            // Success branch can reach observers before this false does.
            this@LoginViewModel._isViewLoading.postValue(false)
            when (result) {
                is Result.Success -> this@LoginViewModel._fetchPlans.value = result.data
                is Result.ApiError -> this@LoginViewModel._onMessageError.postValue(result.exception)
                is Result.NetworkError -> {
                    this@LoginViewModel._isViewLoading.postValue(false)
                    this@LoginViewModel._onNetworkError.postValue("Error conexión")
                }
                else -> {}
            }
        }
    }

    /**
     * Returns the launched Job. The repository call runs on the scope's main dispatcher without
     * switching to IO, and cancel() also cancels it.
     */
    fun deleteStructure() = viewModelScope.launch {
        repository.deleteStructure()
    }

}

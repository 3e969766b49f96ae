package pe.zaldeza.app.util.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Each MutableLiveData is paired with a read-only LiveData over the same object, so a value posted
 * through either name reaches every observer of the pair.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     *   Indicate {Loading}  on View
     */
    val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> = _isViewLoading

    /**
     *   Indicate {Loading}  on View with a message to show
     */
    val _isViewLoadingWithMessage = MutableLiveData<String>()
    val isViewLoadingWithMessage: LiveData<String> = _isViewLoadingWithMessage

    /**
     *  Indicate [String] message {Loading} on View
     */
    protected val _onMessageLoading = MutableLiveData<String>()
    val onMessageLoading: LiveData<String> = _onMessageLoading

    /**
     *  Indicate an error message on View
     */
    val _onMessageError = MutableLiveData<Any>()
    /**
     * Typed as Any, so observers must check the value's type before showing it.
     */
    val onMessageError: LiveData<Any> = _onMessageError

    /**
     *  Indicate [String] message of an invalid session on View
     */
    val _onSessionInvalidError = MutableLiveData<String>()
    val onSessionInvalidError: LiveData<String> = _onSessionInvalidError

    /**
     *  Indicate [String] message of a network error on View
     */
    protected val _onNetworkError = MutableLiveData<String>()
    val onNetworkError: LiveData<String> = _onNetworkError

    /**
     * Indicate [List] empty
     */
    val _isEmptyList = MutableLiveData<Boolean>()
    val isEmptyList: LiveData<Boolean> = _isEmptyList
}

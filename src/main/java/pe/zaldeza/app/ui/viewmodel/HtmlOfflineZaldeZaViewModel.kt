/*
 * Loads offline HTML and a PDF-availability flag for a form and publishes them through LiveData.
 * Each do method launches a coroutine in viewModelScope that collects a repository flow. For HTML
 * results, SUCCESS goes to htmlOfflineObserver and ERROR goes to the inherited error message; only
 * doProcessHtmlOffline also drives the loading flag. saveState and restoreState carry the HTML
 * through a Bundle under HTML_OFFLINE_KEY, and restoring writes it back into the HTML LiveData.
 */
package pe.zaldeza.app.ui.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.data.repository.HtmlOfflineEzFormRepository
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.util.base.BaseViewModel

@HiltViewModel
class HtmlOfflineZaldeZaViewModel @Inject constructor(private val repository: HtmlOfflineEzFormRepository): BaseViewModel() {

    companion object {
        const val HTML_OFFLINE_KEY = "htmlOfflineKey"
    }

    private val _htmlOfflineObserver = MutableLiveData<String>()
    val htmlOfflineObserver: LiveData<String>
        get() = _htmlOfflineObserver
    /**
     * Reading yields an empty string while no HTML has been set. Writing uses setValue, so it must
     * happen on the main thread.
     */
    private var htmlOfflineOrientationObserver: String
        get() = _htmlOfflineObserver.value ?: ""
        set(value) {
            _htmlOfflineObserver.value = value
        }

    private val _isFormHasPDFOffline = MutableLiveData<Boolean>()
    val isFormHasPDFOffline: LiveData<Boolean>
        get() = _isFormHasPDFOffline

    fun cancel() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    fun doIsPDFOfflineAvailable(myFormEntity: MyFormEntity) {
        viewModelScope.launch {
            repository.isPDFOfflineAvailable(myFormEntity).collect {
                _isFormHasPDFOffline.value = it
            }
        }
    }

    fun doGetHtmlOfflineProcessed(myFormEntity: MyFormEntity) {
        viewModelScope.launch {
            repository.getHtmlOfflineProcessed(myFormEntity).collect {
                when (it.status) {
                    ResultEZForm.Status.SUCCESS -> {
                        // On SUCCESS the payload must be non-null, otherwise the !! throws inside
                        // the coroutine and no value is published.
                        _htmlOfflineObserver.value = it.data!!
                    }
                    ResultEZForm.Status.ERROR -> {
                        _onMessageError.postValue(it.error)
                    }
                    else -> { }
                }
            }
        }
    }

    fun doProcessHtmlOffline(myFormEntity: MyFormEntity) {
        viewModelScope.launch {
            repository.processHtmlOffline(myFormEntity).collect {
                when (it.status) {
                    ResultEZForm.Status.SUCCESS -> {
                        // postValue is deferred to a later main-thread pass while setValue on the
                        // next line is immediate, so HTML observers fire before the loading flag
                        // turns off.
                        _isViewLoading.postValue(false)
                        _htmlOfflineObserver.value = it.data!!
                    }
                    ResultEZForm.Status.ERROR -> {
                        _isViewLoading.postValue(false)
                        _onMessageError.postValue(it.error)
                    }
                    // Only this method reports LOADING; doGetHtmlOfflineProcessed ignores it and
                    // never touches the loading flag.
                    ResultEZForm.Status.LOADING -> {
                        _isViewLoading.postValue(true)
                    }
                    else -> { }
                }
            }
        }
    }

    /**
     * Stores the string the caller passes in, not the LiveData value, so the caller decides what
     * survives recreation.
     */
    fun saveState(outState: Bundle, htmlOffline: String) {
        outState.putString(HTML_OFFLINE_KEY, htmlOffline)
    }

    fun restoreState(inState: Bundle?) {
        inState?.let {
            // A null Bundle leaves state untouched. A non-null Bundle without this key makes the
            // !! throw, so it must come from an earlier saveState.
            val offline = it.getString(HTML_OFFLINE_KEY)!!
            // Goes through the setter, so observers of htmlOfflineObserver receive the restored
            // HTML.
            htmlOfflineOrientationObserver = offline
        }
    }
}

/*
 * Bridges form-card operations in the repository to the UI through LiveData. Each do-method
 * launches a coroutine in viewModelScope, collects the repository flow, and turns each emission
 * into updates of the inherited loading-message and error LiveData and of one result LiveData
 * declared here. Where a status is checked, LOADING posts a localized message and SUCCESS or ERROR
 * replace it with an empty string. Nothing serializes calls, so several collections can run at
 * once; cancel stops all of them together.
 */
package pe.zaldeza.app.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.data.entities.forms.MyFormParametry
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.data.repository.MyEzFormRepository
import pe.zaldeza.app.domain.model.MyFormItemEntity
import pe.zaldeza.app.util.base.BaseViewModel

@HiltViewModel
class MyZaldeZaViewModel @Inject constructor(private val repository: MyEzFormRepository)
    : BaseViewModel() {


    /**
     * Both PDF download paths publish here. An OkHttp ResponseBody can be read only once, so
     * each value is delivered to an observer only once.
     */
    private val _pdfDownloaded: MutableLiveData<ResponseBody> = object : MutableLiveData<ResponseBody>() {
        // Set by setValue and cleared by the first wrapped observer whose compareAndSet succeeds,
        // so with several observers only one receives each body. A body set before anyone observes
        // is still delivered on the first subscription, but re-subscribing, as after a rotation,
        // replays nothing.
        private val pending = AtomicBoolean(false)

        override fun observe(owner: LifecycleOwner, observer: Observer<in ResponseBody>) {
            // The LiveData holds this wrapper rather than the caller's observer, and the wrapper
            // drops replays whose pending flag was already consumed.
            super.observe(owner, Observer { body ->
                if (pending.compareAndSet(true, false)) observer.onChanged(body)
            })
        }

        // postValue ends in setValue on the main thread, so posted values arm the flag as well.
        override fun setValue(value: ResponseBody?) {
            pending.set(true)
            super.setValue(value)
        }
    }
    val pdfDownloaded : LiveData<ResponseBody> = _pdfDownloaded

    private val _cardDeleted = MutableLiveData<MyFormItemEntity>()
    val cardDeleted : LiveData<MyFormItemEntity> = _cardDeleted

    private val _fetchItemMyFormEntity = MutableLiveData<MyFormParametry>()
    val fetchItemMyFormEntity : LiveData<MyFormParametry> = _fetchItemMyFormEntity

    private val _cardsUpdated = MutableLiveData<String>()
    val cardsUpdated : LiveData<String> = _cardsUpdated

    /**
     * Cancels the work in flight. viewModelScope itself stays active, so later calls on this
     * instance still run.
     */
    fun cancel() {
        viewModelScope.coroutineContext.cancelChildren()
    }


    fun doFetchItemMyFormEntity(idPagina: String, idMyForm: String, idUser: String) {
        viewModelScope.launch {
            repository.fetchItemMyFormEntity(idPagina, idMyForm, idUser).collect { result ->
                when (result.status) {
                    ResultEZForm.Status.SUCCESS -> {
                        _isViewLoadingWithMessage.postValue("")
                        // Collection runs on viewModelScope's main dispatcher, so setting the
                        // value directly is allowed here; the !! throws if a SUCCESS result
                        // carries no data.
                        _fetchItemMyFormEntity.value = result.data!!
                    }
                    ResultEZForm.Status.ERROR -> {
                        _isViewLoadingWithMessage.postValue("")
                        _onMessageError.postValue(result.error)
                    }
                    ResultEZForm.Status.LOADING -> {
                        _isViewLoadingWithMessage.postValue(ZaldeZaApplication.resourses.getString(R.string.general_loading))
                    }
                    else -> {}
                }
            }
        }
    }

    fun doInsertCard(myFormItemEntity: MyFormItemEntity){
        viewModelScope.launch {
            // Results are only printed, so observers get no signal that the insert finished or
            // failed.
            repository.insertCard(myFormItemEntity).collect { result ->
                println(result)
            }
        }

    }

    fun doUpdateAllCard(arrayMyForm: ArrayList<MyFormItemEntity>){
        viewModelScope.launch {
            _isViewLoadingWithMessage.postValue(ZaldeZaApplication.resourses.getString(R.string.general_saving))
            // No status is checked: every emission clears the saving message and publishes the
            // string, so the first emission of any kind ends the loading state.
            repository.updateAllCards(arrayMyForm).collect { result ->
                _isViewLoadingWithMessage.postValue("")
                _cardsUpdated.value = result
            }
        }
    }

    /**
     * As with insert, the outcome is only printed and no LiveData changes.
     */
    fun doUpdateSonCards(itemEntityFather: MyFormItemEntity, arrayMyFormItem: ArrayList<MyFormItemEntity>){
        viewModelScope.launch {
            repository.updateSonCards(itemEntityFather, arrayMyFormItem).collect { result ->
                println(result)
            }
        }
    }

    fun doDeleteCard(myFormItemEntity: MyFormItemEntity){
        viewModelScope.launch {
            // The result is ignored and the passed entity is published on every emission, so
            // observers see it as deleted whatever the repository reports.
            repository.deleteCard(myFormItemEntity).collect { result ->
                _cardDeleted.value = myFormItemEntity
            }
        }
    }

    fun doDownloadPDF(url:String){
        viewModelScope.launch {
            repository.downloadPDf(url).collect{ result ->
                when (result.status) {
                    ResultEZForm.Status.SUCCESS -> {
                        _isViewLoadingWithMessage.postValue("")
                        // Goes through the overridden setValue, which arms the pending flag for
                        // one delivery.
                        _pdfDownloaded.value = result.data!!

                    }
                    ResultEZForm.Status.ERROR -> {
                        _isViewLoadingWithMessage.postValue("")
                        _onMessageError.postValue(result.error)
                    }
                    ResultEZForm.Status.LOADING -> {
                        _isViewLoadingWithMessage.postValue(ZaldeZaApplication.resourses.getString(R.string.general_downloading_pdf))
                    }
                    else -> {}

                }
            }


        }
    }

    /**
     * Mirrors doDownloadPDF with a different repository call; both publish to the same LiveData
     * with the same loading text, so an observer cannot tell which path produced the body.
     */
    fun doDownloadOldPDF(url:String){
        viewModelScope.launch {
            repository.downloadOldPDF(url).collect{ result ->
                when (result.status) {
                    ResultEZForm.Status.SUCCESS -> {
                        _isViewLoadingWithMessage.postValue("")
                        _pdfDownloaded.value = result.data!!
                    }
                    ResultEZForm.Status.ERROR -> {
                        _isViewLoadingWithMessage.postValue("")
                        _onMessageError.postValue(result.error)
                    }
                    ResultEZForm.Status.LOADING -> {
                        _isViewLoadingWithMessage.postValue(ZaldeZaApplication.resourses.getString(R.string.general_downloading_pdf))
                    }
                    else -> {}

                }
            }

        }
    }

}

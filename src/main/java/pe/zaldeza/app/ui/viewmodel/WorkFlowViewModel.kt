/*
 * Runs the workflow server calls for a form: searching users to share with, posting a workflow,
 * uploading one media file as multipart, and rejecting a workflow. Each do method launches in
 * viewModelScope and runs its repository call on Dispatchers.IO. It then sends a success to that
 * method's own LiveData, and failures to the loading, empty-list, API-error and network-error
 * LiveData inherited from BaseViewModel. The calls share no state with each other, so they can be
 * made in any order.
 */
package pe.zaldeza.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.data.entities.general.GeneralResponse
import pe.zaldeza.app.domain.model.MyFormItemMediaEntity
import pe.zaldeza.app.domain.model.workflow.MyFormWorkFlowSync
import pe.zaldeza.app.domain.model.workflow.RejectPost
import pe.zaldeza.app.domain.model.workflow.UserShare
import pe.zaldeza.app.domain.model.workflow.WorkFlowPost
import pe.zaldeza.app.domain.model.workflow.WorkFlowResponse
import pe.zaldeza.app.domain.ro.request.SyncFormMediaRequest
import pe.zaldeza.app.rest.Result
import pe.zaldeza.app.rest.datasource.WorkFlowDataSource
import pe.zaldeza.app.util.base.BaseViewModel
import pe.zaldeza.app.util.enum_.EnumFieldTypes

class WorkFlowViewModel(private val repository: WorkFlowDataSource)  : BaseViewModel() {

    /**
     * Cancels the work in flight. viewModelScope itself stays active, so later calls on this
     * instance still run.
     */
    fun cancel(){
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * Set only when the search returns a non-empty list, so observers keep the previous list when
     * a search comes back empty.
     */
    private val _fetchUser = MutableLiveData<List<UserShare>>()
    val fetchUser: LiveData<List<UserShare>> = _fetchUser

    fun doFetchUser(term: String, formId: String) {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            // withContext resumes on viewModelScope's dispatcher, which is why the branches below
            // can assign value directly instead of posting.
            val result = withContext(Dispatchers.IO) { repository.fetchUser(term,formId) }
            _isViewLoading.postValue(false)
            when (result) {
                is Result.Success -> {
                    // A null or empty list raises the empty-list flag and leaves fetchUser
                    // untouched, so an empty search never clears an earlier result.
                    if (result.data == null || result.data!!.isEmpty()) _isEmptyList.postValue(true)
                   else _fetchUser.value = result.data
                }
                is Result.ApiError -> _onMessageError.postValue(result.exception)
                is Result.NetworkError -> _onNetworkError.postValue(ZaldeZaApplication.resourses.getString(R.string.general_error_connection))
                else -> {}
            }
        }
    }

    private val _shareWorkFlow = MutableLiveData<MyFormWorkFlowSync>()
    val shareWorkFlow: LiveData<MyFormWorkFlowSync> = _shareWorkFlow

    fun doWorkFlow(post: WorkFlowPost) {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            // Only the error branches clear the loading flag. Success casts data to
            // WorkFlowResponse, which throws if the repository returns another type, and publishes
            // its inner data.
            when (val result = withContext(Dispatchers.IO) { repository.postWorkFlow(post) }) {
                is Result.Success -> _shareWorkFlow.value = (result.data as WorkFlowResponse).data
                is Result.ApiError -> { _isViewLoading.postValue(false); _onMessageError.postValue(result.exception) }
                is Result.NetworkError -> { _isViewLoading.postValue(false); _onNetworkError.postValue(ZaldeZaApplication.resourses.getString(R.string.general_error_connection)) }
                else -> {}
            }
        }
    }

    /**
     * Emits the same entity object passed in, after it has been marked as uploaded.
     */
    private val _mediaSharedWorkFlow = MutableLiveData<MyFormItemMediaEntity>()
    val mediaSharedWorkFlow: LiveData<MyFormItemMediaEntity> = _mediaSharedWorkFlow

    /**
     * Everything before launch runs on the caller's thread and throws at once if uuid, value or
     * type is null, or if type does not parse as an Int. value is used as a file path. Unlike the
     * other calls, loading is never set true here, only false.
     */
    fun doPostSyncFormMedia(itemMedia: MyFormItemMediaEntity, url: String) {
        val request = SyncFormMediaRequest()
        request.uuid = itemMedia.uuid
        request.media = File(itemMedia.value!!)
        request.type = itemMedia.type!!
        var requestFileBody: RequestBody? = null
        var requestType: RequestBody? = null
        var fileName: String
        when (request.type!!.toInt()) {
            EnumFieldTypes.ITEM_AUDIO.value -> {
                requestFileBody = request.media!!.asRequestBody("audio/*".toMediaTypeOrNull())
                requestType = ".m4a".toRequestBody("text/plain".toMediaTypeOrNull())
                fileName = "media"
            }
            EnumFieldTypes.ITEM_IMAGEN.value, EnumFieldTypes.ITEM_IMAGEN_GALERIA.value -> {
                requestFileBody = request.media!!.asRequestBody("image/*".toMediaTypeOrNull())
                requestType = ".png".toRequestBody("text/plain".toMediaTypeOrNull())
                fileName = "media"
            }
            EnumFieldTypes.ITEM_FIRMA.value -> {
                requestFileBody = request.media!!.asRequestBody("image/*".toMediaTypeOrNull())
                requestType = ".png".toRequestBody("text/plain".toMediaTypeOrNull())
                fileName = "media"
            }
            EnumFieldTypes.ITEM_DIBUJO.value -> {
                requestFileBody = request.media!!.asRequestBody("image/*".toMediaTypeOrNull())
                requestType = ".png".toRequestBody("text/plain".toMediaTypeOrNull())
                fileName = "media"
            }
            EnumFieldTypes.ITEM_VIDEO.value -> {
                requestFileBody = request.media!!.asRequestBody("video/*".toMediaTypeOrNull())
                requestType = ".mp4".toRequestBody("text/plain".toMediaTypeOrNull())
                fileName = "media"
            }
            else -> {
                // The file body stays null here, so the !! when the part is built throws
                // NullPointerException, and no request is sent.
                fileName = "media"
            }
        }
        val requestBody = request.uuid!!.toRequestBody("text/plain".toMediaTypeOrNull())
        // The form field is always named "media", and the uploaded filename is the local file's
        // own name.
        val multipart = MultipartBody.Part.createFormData(fileName, request.media!!.name,
                requestFileBody!!)
        viewModelScope.launch {
            // requestType is non-null whenever this line is reached, because every branch that
            // sets the file body also sets it.
            val result = withContext(Dispatchers.IO) { repository.postSyncFormMedia(url, requestBody, multipart, requestType!!) }
            _isViewLoading.postValue(false)
            // Success sets uploaded on the caller's entity in place, then republishes it, so
            // anyone holding that object sees the change.
            when (result) {
                is Result.Success -> _mediaSharedWorkFlow.value = itemMedia.apply { uploaded = true }
                is Result.ApiError -> _onMessageError.postValue(result.exception)
                is Result.NetworkError -> _onNetworkError.postValue(ZaldeZaApplication.resourses.getString(R.string.general_error_connection))
                else -> {}
            }
        }
    }

    /**
     * Holds the server's message text from a successful rejection.
     */
    private val _rejectedWorkFlow = MutableLiveData<String>()
    val rejectedWorkFlow: LiveData<String> = _rejectedWorkFlow

    fun doRejectWorkFlow(uuid: String, post: RejectPost) {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            // uuid selects the workflow being rejected; post carries the rejection body.
            val result = withContext(Dispatchers.IO) {repository.rejectFormWorkFlow(uuid,post) }
            _isViewLoading.postValue(false)
            when (result) {
                is Result.Success -> _rejectedWorkFlow.value = (result.data as GeneralResponse).message
                is Result.ApiError -> _onMessageError.postValue(result.exception)
                is Result.NetworkError -> _onNetworkError.postValue(ZaldeZaApplication.resourses.getString(R.string.general_error_connection))
                else -> {}
            }
        }
    }
}

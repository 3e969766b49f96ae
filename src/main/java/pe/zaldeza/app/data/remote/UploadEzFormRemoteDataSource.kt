/*
 * Sends form sync requests: a verify call keyed by idMyForm, a form post, and a multipart media
 * post to a given url. Each method builds an ApiService from the injected Retrofit and passes the
 * call to getResponse, which maps 401, 422 and other failures into a ResultEZForm with the
 * method's own message.
 */
package pe.zaldeza.app.data.remote

import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.data.entities.upload.SyncFormMultimediaResponse
import pe.zaldeza.app.data.entities.upload.SyncFormPost
import pe.zaldeza.app.data.entities.upload.SyncFormResponse
import pe.zaldeza.app.rest.ApiService
import retrofit2.Retrofit

class UploadEzFormRemoteDataSource @Inject constructor(private val retrofit: Retrofit) : BaseDataSource() {

    suspend fun getVerifyUploadForm(idMyForm: String): ResultEZForm<SyncFormResponse> {
        val apiService = retrofit.create(ApiService::class.java)
        return getResponse({ apiService.getVerifyUploadForm(idMyForm) },
                "Error al verificar form", retrofit)
    }

    suspend fun postSyncForm(post: SyncFormPost): ResultEZForm<SyncFormResponse> {
        val apiService = retrofit.create(ApiService::class.java)
        return getResponse({ apiService.postSyncForm(post) },
                "Error al subir form al servidor", retrofit)
    }

    /**
     * uuid and type go as separate RequestBody parts beside the media part, and url is handed
     * straight to the ApiService call.
     */
    suspend fun postSyncFormMedia(url: String, uuid: RequestBody, media: MultipartBody.Part, type: RequestBody):
            ResultEZForm<SyncFormMultimediaResponse> {
        val apiService = retrofit.create(ApiService::class.java)
        return getResponse({
            apiService.postSyncFormMedia(url, uuid, media, type)
        },
                "Error al subir contenido multimedia al servidor", retrofit)
    }
}

/*
 * Declares the app's HTTP API as a Retrofit interface, and Retrofit builds its implementation at
 * runtime. Each method returns a Call that the caller must execute or enqueue, so declaring or
 * calling a method here sends nothing by itself. Paths without a leading slash resolve against the
 * Retrofit base URL, while the methods taking @Url use the full address given. The JSON bodies are
 * the request and response classes of this package, and postSyncFormMedia sends multipart form
 * parts instead.
 */
package pe.zaldeza.app.domain.ro

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import pe.zaldeza.app.data.entities.upload.SyncFormPost
import pe.zaldeza.app.data.entities.upload.SyncFormResponse
import pe.zaldeza.app.domain.ro.request.LoginRequest
import pe.zaldeza.app.domain.ro.request.ShareFormRequest
import pe.zaldeza.app.domain.ro.request.UserRequest
import pe.zaldeza.app.domain.ro.response.DataResponse
import pe.zaldeza.app.domain.ro.response.ForgotPasswordResponse
import pe.zaldeza.app.domain.ro.response.LoginResponse
import pe.zaldeza.app.domain.ro.response.TermsAndConditionsResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface RetrofitService {
    @Headers("Content-Type:application/json")
    @POST("api/auth/login")
    fun postLogin ( @Body request: LoginRequest ) : Call<LoginResponse>

    @Headers("Content-Type:application/json")
    @POST("api/auth/password/email")
    fun postForgotPassword ( @Body request: UserRequest ) : Call<ForgotPasswordResponse>

    @Headers("Content-Type:application/json")
    @POST("api/form")
    fun postSyncForm ( @Body request: SyncFormPost ) : Call<SyncFormResponse>

    /**
     * Sends uuid and type as named text parts, and media as an unnamed part, which Retrofit
     * requires to be a MultipartBody.Part. If media is null, Retrofit leaves that part out.
     */
    @Multipart
    @POST
    fun postSyncFormMedia ( @Url url: String, @Part("uuid") uuid: RequestBody, @Part media: MultipartBody.Part?, @Part("type") type: RequestBody ) : Call<SyncFormResponse>

    /**
     * The caller supplies the full URL. The raw ResponseBody has to be read and closed by the
     * caller.
     */
    @GET
    @Headers("Content-Type:application/json")
    fun downloadPDF( @Url url: String ) : Call<ResponseBody>

    @Headers("Content-Type:application/json")
    @GET("api/form/verify/creation")
    fun getVerifyUploadForm( @Query("uuid") uuid: String ) : Call<SyncFormResponse>

    @Headers("Content-Type:application/json")
    @GET("api/status")
    fun getStatusConnection() : Call<SyncFormResponse>

    /**
     * The body is a JSON array, with one DataResponse per element.
     */
    @Headers("Content-Type:application/json")
    @GET("api/tenant/forms/all")
    fun getData() : Call<ArrayList<DataResponse>>

    @Headers("Content-Type:application/json")
    @GET("api/general/terms")
    fun getTermsAndConditions() : Call<TermsAndConditionsResponse>

    /**
     * Retrofit URL-encodes idFormulario into the {id_formulario} segment. For example, "12" gives
     * api/form/share/12.
     */
    @Headers("Content-Type:application/json")
    @POST("api/form/share/{id_formulario}")
    fun postShareForm( @Path("id_formulario") idFormulario: String, @Body request: ShareFormRequest ) : Call<SyncFormResponse>
}

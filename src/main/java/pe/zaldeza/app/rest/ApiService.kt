/*
 * Declares the backend endpoints as Retrofit suspend functions, grouped by user, registration,
 * forms, files, workflow and notifications. Each returns Response<T>, so HTTP error statuses reach
 * the caller as values rather than exceptions, and BaseRepository.safeApiCall turns them into a
 * Result. Paths are relative to the base URL set in ApiFactory, except where @Url supplies the
 * address. Bodies are converted with Gson.
 */
package pe.zaldeza.app.rest

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import pe.zaldeza.app.data.entities.forms.toUpdate.FormToUpdate
import pe.zaldeza.app.data.entities.general.GeneralResponse
import pe.zaldeza.app.data.entities.html.HtmlOffline
import pe.zaldeza.app.data.entities.login.CreateAccountPost
import pe.zaldeza.app.data.entities.login.CreateAccountResponse
import pe.zaldeza.app.data.entities.login.PlanAccount
import pe.zaldeza.app.data.entities.login.RegisterTenant
import pe.zaldeza.app.data.entities.notification.NotificationResponse
import pe.zaldeza.app.data.entities.upload.SyncFormMultimediaResponse
import pe.zaldeza.app.data.entities.upload.SyncFormPost
import pe.zaldeza.app.data.entities.upload.SyncFormResponse
import pe.zaldeza.app.domain.model.workflow.RejectPost
import pe.zaldeza.app.domain.model.workflow.SharedForm
import pe.zaldeza.app.domain.model.workflow.UserShare
import pe.zaldeza.app.domain.model.workflow.WorkFlowPost
import pe.zaldeza.app.domain.model.workflow.WorkFlowResponse
import pe.zaldeza.app.domain.model.workflow.formshared.ItemsFormWorkFlowResponse
import pe.zaldeza.app.domain.ro.request.LoginRequest
import pe.zaldeza.app.domain.ro.request.UserRequest
import pe.zaldeza.app.domain.ro.response.DataResponse
import pe.zaldeza.app.domain.ro.response.ForgotPasswordResponse
import pe.zaldeza.app.domain.ro.response.LoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    /*  USER */

    @POST("api/auth/login")
    suspend fun login(
        @Body loginPost: LoginRequest
    ): Response<LoginResponse>

    /**
     * Sends the UserRequest as a JSON body, and the reply is parsed as ForgotPasswordResponse.
     */
    @POST("api/auth/password/email")
    suspend fun recoveryPassword(
        @Body request: UserRequest
    ): Response<ForgotPasswordResponse>

    /* REGISTER */

    @GET("api/auth/register/plans")
    suspend fun listAllPlans(): Response<ArrayList<PlanAccount>>

    /**
     * Returns a plain List where the plan list above uses ArrayList; Gson can fill either type.
     */
    @GET("api/auth/register/tenants")
    suspend fun listRegisterTenants(): Response<List<RegisterTenant>>

    /**
     * The reply body is parsed as an array of CreateAccountResponse, not as a single object.
     */
    @POST("api/auth/register")
    suspend fun createAccount(
        @Body post: CreateAccountPost
    ): Response<ArrayList<CreateAccountResponse>>

    /* FORM */

    @GET("api/form/updated-list")
    suspend fun fetchFormsToUpdate(): Response<List<FormToUpdate>>

    /**
     * The uuid goes in the query string, and the reply shares SyncFormResponse with postSyncForm,
     * so both can be read the same way.
     */
    @GET("api/form/verify/creation")
    suspend fun getVerifyUploadForm(
        @Query("uuid") uuid: String
    ): Response<SyncFormResponse>

    /**
     * The uuid is URL-encoded into the path; rejectFormWorkFlow below uses the same path with
     * /reject appended.
     */
    @GET("api/form/eraser/{uuid}")
    suspend fun fetchItemsFormWorkFlow(
        @Path("uuid") uuid: String
    ): Response<ItemsFormWorkFlowResponse>

    /* FILE */

    @Multipart
    @POST
    suspend fun postSyncFormMedia(
        @Url url: String,
        @Part("uuid") uuid: RequestBody,
        @Part media: MultipartBody.Part,
        @Part("type") type: RequestBody
    ): Response<SyncFormMultimediaResponse>

    @POST
    suspend fun downloadPDF(
        @Url url: String
    ): Response<ResponseBody>

    /**
     * Same as downloadPDF, but the file is fetched with GET and no body is sent.
     */
    @GET
    suspend fun downloadOldPDF(
        @Url url: String
    ): Response<ResponseBody>

    /* FORMS :: HTML AND JSON */

    @GET("api/tenant/forms/all")
    suspend fun fetchAllForms(): Response<ArrayList<DataResponse>>

    @GET("api/tenant/forms/all/html")
    suspend fun fetchHTMLOffline(): Response<ArrayList<HtmlOffline>>

    /**
     * The form is sent as a JSON body; the multipart upload is the separate postSyncFormMedia
     * call.
     */
    @POST("api/form")
    suspend fun postSyncForm(
        @Body post: SyncFormPost
    ): Response<SyncFormResponse>

    /**
     * All five filters are non-null Strings, so each one is always sent; an empty string is sent
     * as an empty value, not left out.
     */
    @GET("api/user/list/shared")
    suspend fun fetchFormShared(
        @Query("periodo") period: String,
        @Query("estado") state: String,
        @Query("id_formulario") id_formulario: String,
        @Query("usuario") user: String,
        @Query("termino") outstanding: String
    ): Response<List<SharedForm>>

    /* WORK FLOW */

    @GET("api/user/search/share")
    suspend fun fetchUser(
        @Query("term") term: String,
        @Query("form_id") formId: String
    ): Response<List<UserShare>>

    /**
     * Posts to the same eraser collection that fetchItemsFormWorkFlow reads by uuid.
     */
    @POST("api/form/eraser")
    suspend fun postWorkFlow(
        @Body post: WorkFlowPost
    ): Response<WorkFlowResponse>

    @PUT("api/form/eraser/{uuid}/reject")
    suspend fun rejectFormWorkFlow(
        @Path("uuid") uuid: String,
        @Body post: RejectPost
    ): Response<GeneralResponse>

    /* NOTIFICATION */

    @PUT("api/user/me/associate-fcm-key")
    suspend fun updateTokenNotification(
        @Query("key") key: String
    ): Response<GeneralResponse>

    @GET("api/user/me/notifications")
    suspend fun fetchNotification(): Response<List<NotificationResponse>>

    /**
     * Takes no parameters, so Retrofit sends this PUT with an empty body.
     */
    @PUT("api/user/synchronization")
    suspend fun syncLastFormUpdate(): Response<GeneralResponse>

}

/*
 * Wraps a Retrofit client for the forms backend. Each public call method builds a fresh service
 * through getService, enqueues one asynchronous request and reports the outcome to a
 * ServiceResponse listener. Every request passes through an interceptor that reads the user token
 * and token type from SharedPreference at send time and adds auth and client headers when a token
 * exists. Status 200 goes to onSuccessResult, 401 to onErrorSessionInvalidResult, other error
 * bodies through parseErrorBody to onErrorResult, and transport failures to a fixed offline
 * message; verifyUploadFormCall treats error bodies as success. context and sharedPreference must
 * be set first, as Instance does, because the interceptor and downloadPDF read them.
 */
package pe.zaldeza.app.domain.ro

import android.content.Context
import android.util.Log

import com.google.gson.Gson

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import pe.zaldeza.app.data.entities.upload.SyncFormPost
import pe.zaldeza.app.data.entities.upload.SyncFormResponse
import pe.zaldeza.app.data.entities.upload.VerifyUploadFormPost
import pe.zaldeza.app.domain.dto.ServiceResponse
import pe.zaldeza.app.domain.ro.request.ShareFormRequest
import pe.zaldeza.app.domain.ro.request.SyncFormMediaRequest
import pe.zaldeza.app.domain.ro.request.UserRequest
import pe.zaldeza.app.domain.ro.response.DataResponse
import pe.zaldeza.app.domain.ro.response.ForgotPasswordResponse
import pe.zaldeza.app.domain.ro.response.TermsAndConditionsResponse
import pe.zaldeza.app.util.FieldTypes
import pe.zaldeza.app.util.SharedPreference
import pe.zaldeza.app.util.SharedPreferenceConstant
import pe.zaldeza.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkAccessor {

    /**
     * Holds the accessor created by Instance. It is a plain member of each object, so the cached
     * value is shared only by calls to Instance on the same NetworkAccessor.
     */
    private var instance: NetworkAccessor? = null

    /**
     * On the first call, creates a second NetworkAccessor and gives it the context and a
     * SharedPreference built from it. Later calls on this object return that same one, ignoring
     * any new context. The returned object, not the receiver, is the one whose interceptor sees
     * stored tokens.
     */
    fun Instance(context: Context): NetworkAccessor {
        if (instance == null) {
            instance = NetworkAccessor()
            instance!!.context = context
            instance!!.sharedPreference = SharedPreference(context)
        }
        return instance as NetworkAccessor
    }

    /**
     * downloadPDF reads this with !!, so it throws unless it was assigned, as Instance does for
     * the object it creates.
     */
    var context: Context? = null

    private val gson = Gson()

    /**
     * The interceptor reads this with ?. so a null value means no token is found and requests go
     * out without the extra headers.
     */
    var sharedPreference: SharedPreference? = null

    /**
     * The base URL is a default parameter; no caller in this class passes one. A new OkHttpClient
     * and Retrofit are built on every call, so no connection pool or client state is kept between
     * requests.
     */
    private fun getService(API_URL: String = "https://api.forms.example/"): RetrofitService {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BASIC level logs only the request line and the response status, never request or
        // response bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        // Keep the session token out of the logs
        loggingInterceptor.redactHeader("Authorization")

        // Interceptors run in the order they are added. The header interceptor therefore runs
        // before the logger, and the logger sees the added headers, with Authorization redacted.
        val client: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                    val original: Request = chain.request()
                    // Read on every request rather than once at build time, so a token saved after
                    // login applies to the next call without rebuilding anything.
                    val token: String? =
                        sharedPreference?.getValueString(SharedPreferenceConstant().USER_TOKEN)
                    val typeToken: String? =
                        sharedPreference?.getValueString(SharedPreferenceConstant().TYPE_TOKEN)
                    // Only the token is checked. If the type is missing, the string template
                    // writes the text null before the token in the Authorization header.
                    if (token != null) {
                        val request: Request = original
                            .newBuilder()
                            .addHeader("Authorization", "${typeToken} $token")
                            .addHeader("ZALDEZA_VERSION", "3.1.4")
                            .addHeader(
                                "ZALDEZA_OS",
                                if ("gms" == "gms") "ANDROID" else "HUAWEI"
                            )
                            .build()
                        // The condition above compares two equal literals, so ZALDEZA_OS is always
                        // ANDROID.
                        return chain.proceed(request)
                    }
                    // Without a token, the request is rebuilt unchanged and sent with no
                    // Authorization, version or OS header.
                    val request: Request = original
                        .newBuilder()
                        .build()
                    return chain.proceed(request)
                }
            })
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()

        // Gson converts the request objects to JSON and the bodies of successful responses into
        // the declared response types.
        val retrofit = Retrofit.Builder()
            .baseUrl(API_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        return retrofit.create(RetrofitService::class.java)
    }

    /**
     * Extracts a readable message from a JSON error body. For {"message":"x"} it returns x. For
     * {"error":"y"}, getString("message") throws, so the inner catch returns y. For a body that is
     * not JSON, or that has neither key, the outer catch returns the fixed generic text.
     */
    internal fun parseErrorBody(body: String): String {
        try {
            val jsonObject = JSONObject(body)
            var message_error = ""
            try {
                message_error = jsonObject.getString("message")
            } catch (e: Exception) {
                message_error = jsonObject.getString("error")
            }
            return message_error
        } catch (e: Exception) {
            return "Ocurrio un error"
        }
    }

    /**
     * Posts the user request. The response handling below is repeated in each call method except
     * where its own comment says otherwise.
     */
    fun forgotPasswordCall(
        listener: ServiceResponse<ForgotPasswordResponse, String>,
        request: UserRequest
    ) {
        val call = getService().postForgotPassword(request)
        call.enqueue(object : Callback<ForgotPasswordResponse> {
            override fun onResponse(
                call: Call<ForgotPasswordResponse>,
                response: Response<ForgotPasswordResponse>
            ) {
                // Only exactly 200 counts as success, and the body is assumed non-null. A 201 or
                // 204 has no error body in Retrofit, so it reaches the last branch and is reported
                // through onErrorResult with the HTTP status message.
                if (response.code() == 200) {
                    listener.onSuccessResult(response.body()!!)
                } else if (response.code() == 401) {
                    // A 401 is routed separately so the listener can end the session. The error
                    // body is read with !!, which relies on Retrofit supplying one for
                    // unsuccessful responses.
                    listener.onErrorSessionInvalidResult(
                        parseErrorBody(response.errorBody()!!.string())
                    )
                } else if (response.errorBody() != null) {
                    listener.onErrorResult(parseErrorBody(response.errorBody()!!.string()))
                } else {
                    listener.onErrorResult(response.message())
                }
            }

            // Any transport failure, such as a timeout after the 30-second limits or no network,
            // gives the listener one fixed offline message. The cause goes only to the log.
            override fun onFailure(call: Call<ForgotPasswordResponse>, t: Throwable) {
                listener.onErrorResult("No tiene conexión con Ez Forms")
                Log.e("Error", "${t.message}")
            }
        })
    }

    /**
     * Fetches the data list. A 200 whose JSON body is an empty array delivers an empty ArrayList
     * to onSuccessResult.
     */
    fun dataCall(listener: ServiceResponse<ArrayList<DataResponse>, String>) {
        val call = getService().getData()
        call.enqueue(object : Callback<ArrayList<DataResponse>> {
            override fun onResponse(
                call: Call<ArrayList<DataResponse>>,
                response: Response<ArrayList<DataResponse>>
            ) {
                if (response.code() == 200) {
                    listener.onSuccessResult(response.body()!!)
                } else if (response.code() == 401) {
                    listener.onErrorSessionInvalidResult(
                        parseErrorBody(response.errorBody()!!.string())
                    )
                } else if (response.errorBody() != null) {
                    listener.onErrorResult(parseErrorBody(response.errorBody()!!.string()))
                } else {
                    listener.onErrorResult(response.message())
                }
            }

            override fun onFailure(call: Call<ArrayList<DataResponse>>, t: Throwable) {
                listener.onErrorResult("No tiene conexión con Ez Forms")
                Log.e("Error", "${t.message}")
            }
        })
    }

    /**
     * Fetches the terms and conditions. Responses are handled like the other calls, but failures
     * are reported differently, as noted below.
     */
    fun termsAndConditionsCall(listener: ServiceResponse<TermsAndConditionsResponse, String>) {
        val call = getService().getTermsAndConditions()
        call.enqueue(object : Callback<TermsAndConditionsResponse> {
            override fun onResponse(
                call: Call<TermsAndConditionsResponse>,
                response: Response<TermsAndConditionsResponse>
            ) {
                if (response.code() == 200) {
                    listener.onSuccessResult(response.body()!!)
                } else if (response.code() == 401) {
                    listener.onErrorSessionInvalidResult(
                        parseErrorBody(response.errorBody()!!.string())
                    )
                } else if (response.errorBody() != null) {
                    listener.onErrorResult(parseErrorBody(response.errorBody()!!.string()))
                } else {
                    listener.onErrorResult(response.message())
                }
            }

            override fun onFailure(call: Call<TermsAndConditionsResponse>, t: Throwable) {
                // Unlike the other calls, the raw failure message goes to the listener. When the
                // throwable carries no message, the fixed offline message is sent instead.
                listener.onErrorResult(t.message ?: "No tiene conexión con Ez Forms")
                Log.e("Error", "${t.message}")
            }
        })
    }

    /**
     * Posts a form's sync payload as JSON and returns the parsed SyncFormResponse.
     */
    fun syncFormCall(
        listener: ServiceResponse<SyncFormResponse, String>,
        request: SyncFormPost
    ) {
        val call = getService().postSyncForm(request)
        call.enqueue(object : Callback<SyncFormResponse> {
            override fun onResponse(
                call: Call<SyncFormResponse>,
                response: Response<SyncFormResponse>
            ) {
                if (response.code() == 200) {
                    listener.onSuccessResult(response.body()!!)
                } else if (response.code() == 401) {
                    listener.onErrorSessionInvalidResult(
                        parseErrorBody(response.errorBody()!!.string())
                    )
                } else if (response.errorBody() != null) {
                    listener.onErrorResult(parseErrorBody(response.errorBody()!!.string()))
                } else {
                    listener.onErrorResult(response.message())
                }
            }

            override fun onFailure(call: Call<SyncFormResponse>, t: Throwable) {
                listener.onErrorResult("No tiene conexión con Ez Forms")
                Log.e("Error", "${t.message}")
            }
        })
    }

    /**
     * Uploads one media file as a multipart request to the given url. The field type picks the
     * MIME type of the file part and the extension sent in fullName.
     */
    fun syncFormMediaCall(
        listener: ServiceResponse<SyncFormResponse, String>,
        url: String,
        request: SyncFormMediaRequest
    ) {
        var fullName: RequestBody? = null
        var requestBody: RequestBody? = null
        var filePart: MultipartBody.Part? = null
        val call = getService()
        // request.type must be a numeric string, since toInt throws otherwise. A type matching
        // none of the branches leaves requestBody and fullName null, and the !! checks below then
        // throw before any request is made.
        when (request.type!!.toInt()) {
            FieldTypes().ITEM_AUDIO -> {
                fullName = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    ".m4a"
                )
                requestBody = RequestBody.create(
                    "audio/*".toMediaTypeOrNull(),
                    request.media!!
                )
            }
            FieldTypes().ITEM_IMAGEN, FieldTypes().ITEM_IMAGEN_GALERIA -> {
                fullName = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    ".png"
                )
                requestBody = RequestBody.create(
                    "image/*".toMediaTypeOrNull(),
                    request.media!!
                )
            }
            FieldTypes().ITEM_FIRMA -> {
                fullName = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    ".png"
                )
                requestBody = RequestBody.create(
                    "image/*".toMediaTypeOrNull(),
                    request.media!!
                )
            }
            FieldTypes().ITEM_DIBUJO -> {
                fullName = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    ".png"
                )
                requestBody = RequestBody.create(
                    "image/*".toMediaTypeOrNull(),
                    request.media!!
                )
            }
            FieldTypes().ITEM_VIDEO -> {
                fullName = RequestBody.create(
                    "text/plain".toMediaTypeOrNull(),
                    ".mp4"
                )
                requestBody = RequestBody.create(
                    "video/*".toMediaTypeOrNull(),
                    request.media!!
                )
            }
        }
        // The uuid goes as a plain-text part, so request.uuid must be non-null.
        val uuid = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            request.uuid!!
        )
        // The part name is fixed to media. The filename comes from the file's own name, while the
        // extension chosen above travels separately in fullName.
        filePart = MultipartBody.Part.createFormData("media", request.media!!.name, requestBody!!)

        // The parts are passed positionally, so their order must match the RetrofitService
        // method's parameters.
        val callSync = call.postSyncFormMedia(url, uuid, filePart, fullName!!)
        callSync.enqueue(object : Callback<SyncFormResponse> {
            override fun onResponse(
                call: Call<SyncFormResponse>,
                response: Response<SyncFormResponse>
            ) {
                if (response.code() == 200) {
                    listener.onSuccessResult(response.body()!!)
                } else if (response.code() == 401) {
                    listener.onErrorSessionInvalidResult(
                        parseErrorBody(response.errorBody()!!.string())
                    )
                } else if (response.errorBody() != null) {
                    listener.onErrorResult(parseErrorBody(response.errorBody()!!.string()))
                } else {
                    listener.onErrorResult(response.message())
                }
            }

            override fun onFailure(call: Call<SyncFormResponse>, t: Throwable) {
                listener.onErrorResult("No tiene conexión con Ez Forms")
                Log.e("Error", "${t.message}")
            }
        })
    }

    /**
     * Shares the form identified by idFormulario, with the request sent as the JSON body.
     */
    fun shareFormCall(
        listener: ServiceResponse<SyncFormResponse, String>,
        idFormulario: String,
        request: ShareFormRequest
    ) {
        val call = getService().postShareForm(idFormulario, request)
        call.enqueue(object : Callback<SyncFormResponse> {
            override fun onResponse(
                call: Call<SyncFormResponse>,
                response: Response<SyncFormResponse>
            ) {
                if (response.code() == 200) {
                    listener.onSuccessResult(response.body()!!)
                } else if (response.code() == 401) {
                    listener.onErrorSessionInvalidResult(
                        parseErrorBody(response.errorBody()!!.string())
                    )
                } else if (response.errorBody() != null) {
                    listener.onErrorResult(parseErrorBody(response.errorBody()!!.string()))
                } else {
                    listener.onErrorResult(response.message())
                }
            }

            override fun onFailure(call: Call<SyncFormResponse>, t: Throwable) {
                listener.onErrorResult("No tiene conexión con Ez Forms")
                Log.e("Error", "${t.message}")
            }
        })
    }

    /**
     * Calls the status endpoint. A 200 reports the backend as reachable, and onFailure means it
     * could not be reached.
     */
    fun statusConnectionCall(listener: ServiceResponse<SyncFormResponse, String>) {
        val call = getService().getStatusConnection()
        call.enqueue(object : Callback<SyncFormResponse> {
            override fun onResponse(
                call: Call<SyncFormResponse>,
                response: Response<SyncFormResponse>
            ) {
                if (response.code() == 200) {
                    listener.onSuccessResult(response.body()!!)
                } else if (response.code() == 401) {
                    listener.onErrorSessionInvalidResult(
                        parseErrorBody(response.errorBody()!!.string())
                    )
                } else if (response.errorBody() != null) {
                    listener.onErrorResult(parseErrorBody(response.errorBody()!!.string()))
                } else {
                    listener.onErrorResult(response.message())
                }
            }

            override fun onFailure(call: Call<SyncFormResponse>, t: Throwable) {
                listener.onErrorResult("No tiene conexión con Ez Forms")
                Log.e("Error", "${t.message}")
            }
        })
    }

    /**
     * Checks by uuid whether an upload already exists. Only the uuid from the post is sent.
     */
    fun verifyUploadFormCall(
        listener: ServiceResponse<SyncFormResponse, String>,
        post: VerifyUploadFormPost
    ) {
        val call = getService().getVerifyUploadForm(post.uuid)
        call.enqueue(object : Callback<SyncFormResponse> {
            override fun onResponse(
                call: Call<SyncFormResponse>,
                response: Response<SyncFormResponse>
            ) {
                if (response.code() == 200) {
                    listener.onSuccessResult(response.body()!!)
                } else if (response.code() == 401) {
                    listener.onErrorSessionInvalidResult(
                        parseErrorBody(response.errorBody()!!.string())
                    )
                } else if (response.errorBody() != null) {
                    // Unlike the other calls, a non-200, non-401 response with an error body
                    // counts as success and delivers an empty SyncFormResponse instead of the
                    // parsed message. Only a missing error body reaches onErrorResult.
                    listener.onSuccessResult(SyncFormResponse())
                } else {
                    listener.onErrorResult(response.message())
                }
            }

            override fun onFailure(call: Call<SyncFormResponse>, t: Throwable) {
                listener.onErrorResult("No tiene conexión con Ez Forms")
                Log.e("Error", "${t.message}")
            }
        })
    }

    /**
     * Downloads a file from url and saves it under name through Util. Success reports the value
     * returned by writeResponseBodyToDisk rather than the file.
     */
    fun downloadPDF(
        listener: ServiceResponse<Boolean, String>,
        url: String,
        name: String
    ) {

        val call = getService().downloadPDF(url)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // The body is passed straight to the disk writer inside the callback, which
                // Retrofit runs on the Android main thread. The write needs context, so it throws
                // if context was never set.
                if (response.code() == 200) {
                    val downloadPDF =
                        Util().writeResponseBodyToDisk(context!!, name, response.body()!!)
                    listener.onSuccessResult(downloadPDF)
                } else if (response.code() == 401) {
                    listener.onErrorSessionInvalidResult(
                        parseErrorBody(response.errorBody()!!.string())
                    )
                } else if (response.errorBody() != null) {
                    listener.onErrorResult(parseErrorBody(response.errorBody()!!.string()))
                } else {
                    listener.onErrorResult(response.message())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                listener.onErrorResult("No tiene conexión con Ez Forms")
                Log.e("Error", "${t.message}")
            }
        })
    }
}

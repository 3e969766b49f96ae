/*
 * Builds the Retrofit ApiService used for backend calls. Each build() call copies the shared
 * OkHttp client and adds a request interceptor that sets auth, version and OS headers from
 * AppPreferences. It then adds a header-only logging interceptor and creates a new Retrofit
 * instance and service.
 */
package pe.zaldeza.app.rest

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import pe.zaldeza.app.util.AppPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiFactory {
    private const val API_BASE_URL: String = "https://app.forms-backend.example/"
    private var servicesApiInterface: ApiService? = null
    /**
     * A timeout of 0 means OkHttp never times out reads, connects or writes; build() derives its
     * client from this one, so these settings carry over.
     */
    private val zaldezaClient = OkHttpClient().newBuilder()
        .readTimeout(0, TimeUnit.SECONDS)
        .connectTimeout(0, TimeUnit.SECONDS)
        .writeTimeout(0, TimeUnit.SECONDS)
        .build()

    fun build(): ApiService {
        val builder = Retrofit.Builder()
            .client(zaldezaClient)
            .baseUrl(API_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())

        // The lambda runs once per request, so the token values are read when each request is
        // sent, not when build() is called.
        val httpClient = zaldezaClient.newBuilder().addInterceptor { chain ->
                val token = AppPreferences.USER_TOKEN
                val typeToken = AppPreferences.TYPE_TOKEN
                val apiVersion: String = "3.1.4"
                // build flavor: "gms" builds identify as ANDROID, others as HUAWEI
                val os: String =
                    if ("gms" == "gms") "ANDROID" else "HUAWEI"
                // Headers are added only when a token type is stored; with an empty one the
                // request is passed on unchanged.
                if (AppPreferences.TYPE_TOKEN!!.isNotEmpty()) {
                    val request = chain.request().newBuilder()
                        .addHeader("Authorization", "$typeToken $token")
                        .addHeader("ZALDEZA_VERSION", apiVersion)
                        .addHeader("ZALDEZA_OS", os)
                        .build()
                    chain.proceed(request)
                } else {
                    val request = chain.request().newBuilder()
                        .build()
                    chain.proceed(request)
                }
            }
        // Added after the header interceptor, so logged requests show those headers; only
        // headers are logged, with Authorization redacted.
        httpClient.addInterceptor(interceptor())
        // This client replaces the one set on the builder above, so every request goes through
        // both interceptors.
        val retrofit = builder.client(httpClient.build()).build()
        servicesApiInterface = retrofit.create(ApiService::class.java)
        return servicesApiInterface as ApiService
    }

    private fun interceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS
        interceptor.redactHeader("Authorization")
        return interceptor
    }

}

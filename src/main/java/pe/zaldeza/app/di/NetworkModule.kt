/*
 * Builds the networking chain for Hilt: HttpLoggingInterceptor feeds OkHttpClient, which feeds
 * Retrofit, which creates ApiService. The client adds a second interceptor that reads the session
 * token from AppPreferences on every request and attaches auth and client headers. Retrofit then
 * parses responses with Gson against API_BASE_URL. None of these providers is scoped, so each
 * injection can build a new client and Retrofit instance.
 */
package pe.zaldeza.app.di

import android.util.Log
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import pe.zaldeza.app.rest.ApiService
import pe.zaldeza.app.util.AppPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    private const val API_BASE_URL = "https://app.service.example/"

    @Provides
    fun provideHTTPLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // BASIC logs only request lines and response codes; headers and bodies are not logged.
        logging.level = HttpLoggingInterceptor.Level.BASIC
        // Keeps the session token out of the HTTP log
        logging.redactHeader("Authorization")
        return logging
    }

    /**
     * Interceptors run in the order they are added, so logging sees each request before the header
     * interceptor changes it. The read, connect and write timeouts are 0, which OkHttp treats as
     * no timeout.
     */
    @Provides
    fun provideOkHttpClient(loggingInterceptor: HttpLoggingInterceptor) =
        OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    // The tokens are read on every call, not when the client is built. A token
                    // saved after login therefore applies to later requests without rebuilding the
                    // client.
                    val userToken: String? = AppPreferences.USER_TOKEN
                    val typeToken: String? = AppPreferences.TYPE_TOKEN
                    // Headers are added only when the token type is non-empty. For example, type
                    // "Bearer" and token "abc" give "Authorization: Bearer abc". The literal
                    // comparison for the OS header is always true, so it always sends "ANDROID".
                    val request: Request = if (AppPreferences.TYPE_TOKEN!!.length > 0) {
                        Log.d("zaldeza_LOG", "$typeToken")
                        chain.request().newBuilder()
                            .header("Authorization", "$typeToken $userToken")
                            .header("X-Forwarded-Zaldeza-Version", "3.1.4")
                            .header("X-Forwarded-Zaldeza-Os", if("gms" == "gms") "ANDROID" else "HUAWEI")
                            .build()
                    } else {
                        // With an empty token type, the request goes out without the auth, version
                        // or OS headers.
                        chain.request().newBuilder()
                            .build()
                    }

                    return chain.proceed(request)
                }
            })
            .readTimeout(0, TimeUnit.SECONDS)
            .connectTimeout(0, TimeUnit.SECONDS)
            .writeTimeout(0, TimeUnit.SECONDS).build()

    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(API_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()

    @Provides
    fun provideCharacterService(retrofit: Retrofit): ApiService =
        retrofit.create(ApiService::class.java)
}

package pe.zaldeza.app.data.remote

import android.util.Log
import pe.zaldeza.app.data.entities.general.NetworkMessage
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.util.ErrorUtils
import retrofit2.Response
import retrofit2.Retrofit
import kotlin.coroutines.cancellation.CancellationException

open class BaseDataSource {
    /**
     * Runs the request and maps the response: 401 means an invalid session, 422 is treated as
     * success without body, any other failure is parsed into an error message.
     */
    suspend fun <T> getResponse(request: suspend () -> Response<T>, errorMessage: String, retrofit: Retrofit):
            ResultEZForm<T> {
        return try {
            val response = request()
            Log.i("zaldeza_LOG", response.raw().toString())
            Log.i("zaldeza_LOG", response.message())
            Log.i("zaldeza_LOG", response.code().toString())
            Log.i("zaldeza_LOG", response.raw().networkResponse.toString())
            if (response.isSuccessful) {
                // The body can still be null here, as it is for a 422.
                ResultEZForm.success(response.body())
            } else {
                when (response.code()) {
                    401 -> {
                        // The !! throws if a 401 arrives without an error body, and the catch
                        // below then returns the default error instead of sessionInvalid.
                        val errorBodyString = response.errorBody()!!.string()
                        val convertedBody: String = ErrorUtils.parseErrorBody(errorBodyString)
                        ResultEZForm.sessionInvalid(convertedBody)
                    }
                    422 -> {
                        ResultEZForm.success(null)
                    }
                    else -> {
                        val networkMessage = ErrorUtils.parseError(response, retrofit, errorMessage)
                        ResultEZForm.error(networkMessage.body, networkMessage)
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // Any other throw from the request, the logging or the 401 branch ends here, and the result
            // carries errorMessage with code 0.
            val networkMessage = NetworkMessage("", 0, errorMessage)
            ResultEZForm.error(networkMessage.body, networkMessage)
        }
    }
}

/*
 * Runs a Retrofit call and folds its outcome into a Result. A 2xx reply with a body becomes
 * Success, an IOException becomes NetworkError, and an error status or a JSON failure becomes
 * ApiError. Error bodies are parsed for an error message to carry along with the HTTP code.
 */
package pe.zaldeza.app.rest

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import pe.zaldeza.app.data.entities.general.ErrorObjectResponse
import pe.zaldeza.app.data.entities.general.NetworkMessage
import retrofit2.Response

open class BaseRepository {

    suspend fun <T : Any> safeApiCall(call: suspend () -> Response<T>) : Result<T>{
        return safeApiResult(call)
    }

    private suspend fun <T : Any> safeApiResult(call: suspend ()-> Response<T>): Result<T>{
        val response: Response<T>

        try {
            response = call.invoke()
        } catch (e: IOException) {
            return Result.NetworkError(e)
        } catch (e: JSONException) {
            return Result.ApiError(NetworkMessage("", 0))
        }
        try {
            // Logs the raw response, status text, code and network response; the last one prints
            // null when no network was used.
            Log.i("zaldeza_LOG", response.raw().toString())
            Log.i("zaldeza_LOG", response.message())
            Log.i("zaldeza_LOG", response.code().toString())
            Log.i("zaldeza_LOG", response.raw().networkResponse.toString())
            if (response.isSuccessful) {
                // A successful status with no body, such as a 204, still becomes an ApiError with
                // an empty message and the HTTP code.
                return Result.Success(response.body() ?: return Result.ApiError(NetworkMessage("", response.raw().code)))
            } else {
                // Stays empty with code 0 unless the error body holds a non-empty error field. For
                // example, a 422 with {"error":"Invalid"} yields ("Invalid", 422), while an empty
                // error field yields ("", 0).
                var exception: NetworkMessage = NetworkMessage("", 0)
                response.errorBody()?.let {errorBody ->
                    val jObjError = JSONObject(errorBody.string())
                    val errorResponse : ErrorObjectResponse = Gson().fromJson(
                        jObjError.toString(),
                        object : TypeToken<ErrorObjectResponse>() {}.type
                    )
                    errorResponse.error.let {error ->
                        if(error.isNullOrEmpty()){
                            return@let
                        }
                        var errorBodyString = if(error.isNullOrEmpty()) "" else error
                        val code = response.raw().code
                        exception = NetworkMessage(errorBodyString, code)
                    }
                }
                return Result.ApiError(exception)
            }
        } catch (e: IOException){
            return Result.NetworkError(e)
        } catch (e: JSONException){
            return Result.ApiError(NetworkMessage("", 0))
        }
    }

}

/*
 * Turns error responses into readable messages, either from a raw JSON string or from a Retrofit
 * error body converted to ErrorObjectResponse. Both paths fall back to a fixed or caller-given
 * message when the body can't be read.
 */
package pe.zaldeza.app.util

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import pe.zaldeza.app.data.entities.general.ErrorObjectResponse
import pe.zaldeza.app.data.entities.general.NetworkMessage

import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

object ErrorUtils {

    /**
     * Obtiene el mensaje de error de un body en tipo String
     */
    fun parseErrorBody(body: String): String {
        return try {
            val obj = JSONObject(body)

            // Tries the "message" key first and falls back to "error"; if neither exists, the
            // outer catch returns the generic text.
            try {
                obj.getString("message")
            } catch (e: Exception) {
                obj.getString("error")
            }
        } catch (e: Exception) {
            "Ocurrio un error"
        }
    }

    fun parseError(
        response: Response<*>,
        retrofit: Retrofit,
        defaultErrorMessage: String
    ): NetworkMessage {
        val converter: Converter<ResponseBody, ErrorObjectResponse> =
            retrofit.responseBodyConverter(ErrorObjectResponse::class.java, arrayOf())
        var message = NetworkMessage("", 0, defaultErrorMessage)
        try {
            val errorBody = converter.convert(response.errorBody()!!)!!
            // Only a non-empty error field replaces the default, paired with the raw HTTP status
            // code such as 400.
            if (errorBody.error?.isNotEmpty() == true) {
                message = NetworkMessage(errorBody.error ?: "", response.raw().code)
            }
        } catch (e: IOException) {
            message = NetworkMessage("", 0, defaultErrorMessage)
        } catch (e: JSONException) {
            message = NetworkMessage("", 0, defaultErrorMessage)
        }

        return message
    }

}

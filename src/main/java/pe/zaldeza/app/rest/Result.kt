/*
 * The three outcomes of an API call; the error cases extend Result<Nothing>, so they fit any
 * Result<T>.
 */
package pe.zaldeza.app.rest

import java.io.IOException
import pe.zaldeza.app.data.entities.general.NetworkMessage

sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class ApiError(val exception: NetworkMessage) : Result<Nothing>()
    data class NetworkError(val error: IOException) : Result<Nothing>()
}

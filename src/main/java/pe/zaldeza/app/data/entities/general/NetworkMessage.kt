/*
 * Turns an HTTP status code and an optional response body into a display title and body, resolving
 * resource strings once when the object is built.
 */
package pe.zaldeza.app.data.entities.general

import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication

data class NetworkMessage(
    val _body: String = "",
    val _httpCode: Int,
    val defaultErrorMessage: String = ""
) {
    var title = ""
    var body = ""
    var httpCode = 400
    init {
        title = ZaldeZaApplication.resourses.getString(R.string.general_message)
        httpCode = _httpCode

        // A 404 or 500 gets the generic error text. Other 4xx codes show the server body, or
        // defaultErrorMessage if the body is blank. Any other code, such as 200 or 503, also gets
        // the generic text.
        if(httpCode == 500 || httpCode == 404){
            body = ZaldeZaApplication.resourses.getString(R.string.general_error_400)
        } else {
            if(httpCode in 400..499){
                body = if (_body.isBlank()) defaultErrorMessage else _body
            } else {
                body = ZaldeZaApplication.resourses.getString(R.string.general_error_400)
            }
        }

    }
}

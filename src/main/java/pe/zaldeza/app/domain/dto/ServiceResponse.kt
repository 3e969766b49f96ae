/*
 * Callback contract: T is the success payload, and K is the message for general and
 * session-invalid errors.
 */
package pe.zaldeza.app.domain.dto

interface ServiceResponse<T, K> {
    fun onSuccessResult(response: T)
    fun onErrorResult(message: K)
    fun onErrorSessionInvalidResult(message: K)
}

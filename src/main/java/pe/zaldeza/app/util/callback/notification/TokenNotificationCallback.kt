/*
 * Callback that reports a notification token string on success, or an Int message on failure.
 */
package pe.zaldeza.app.util.callback.notification

interface TokenNotificationCallback {

    fun onTokenNotificationSuccess(tokenFirebase: String)

    fun onTokenNotificationError(message: Int)

}

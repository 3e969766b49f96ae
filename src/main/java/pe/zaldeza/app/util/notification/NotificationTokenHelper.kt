/*
 * Requests the current FCM registration token asynchronously and reports the outcome through the
 * callback. Every path reaches onTokenNotificationSuccess: the token is passed on success, and an
 * empty string is passed when the task fails or reading its result throws.
 */
package pe.zaldeza.app.util.notification

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import pe.zaldeza.app.util.callback.notification.TokenNotificationCallback

class NotificationTokenHelper(val callback: TokenNotificationCallback) {

    /**
     * Obtener el token para notification
     */
    fun getTokenNotification() {
        // The callback fires from this listener once the task completes, so callers must wait for
        // it rather than expect a value when this method returns.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.d("zaldeza_LOG", "Fetching FCM registration token failed", task.exception)
                callback.onTokenNotificationSuccess("")
                return@OnCompleteListener
            }

            try {
                // Get new FCM registration token
                val token = task.result ?: ""
                Log.d("zaldeza_LOG", "Token: $token")
                callback.onTokenNotificationSuccess(token)
            } catch (e: Exception) {
                callback.onTokenNotificationSuccess("")
            }
        })
    }

}

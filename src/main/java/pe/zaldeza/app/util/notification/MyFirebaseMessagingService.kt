/*
 * Receives push messages from Firebase Cloud Messaging and turns each non-empty data payload into
 * a system notification that opens MainActivity. For each such message it registers the channel
 * first, then builds a PendingIntent carrying the payload, and then posts the notification with
 * that intent. Two instance counters keep successive intents and notifications apart: one for
 * request codes and one for notification ids. New registration tokens are stored in the injected
 * preferences.
 */
package pe.zaldeza.app.util.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.notification.NotificationZaldeZa
import pe.zaldeza.app.ui.activity.MainActivity
import pe.zaldeza.app.util.AppPreferencesHilt

@AndroidEntryPoint(FirebaseMessagingService::class)
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    @Inject
    lateinit var preferences: AppPreferencesHilt

    /**
     * Incremented for each PendingIntent, so every notification gets its own request code. With
     * FLAG_UPDATE_CURRENT, a reused code would replace the extras of an earlier notification's
     * intent. The counter starts again at 0 when a new service instance is created.
     */
    private var requestCode = 0
    /**
     * Notification id, incremented after each post so that messages stack instead of replacing
     * each other. It is 1 for the first message of a service instance.
     */
    private var id = 1

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.d("zaldeza_LOG", "From: ${remoteMessage.from}")

        Log.d("zaldeza_LOG", "Message data payload: ${remoteMessage.data}")

        remoteMessage.data?.let {

            // Only data payloads are handled, and an empty map posts nothing. On Android O and
            // above the channel must exist before notify is called, which is why it is created
            // first.
            if (it.isNotEmpty()) {
                createNotificationChannel()
                buildNotification(remoteMessage, generatePendingIntent(it))
            }

        }
    }

    private fun createNotificationChannel() {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            val name = "Notificación Orden"
            // The general_channel_id string serves as the channel id here. The builder in
            // buildNotification uses the same id, so posted notifications land on this channel.
            val description = getString(R.string.general_channel_id)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(description, name, importance).apply {
                this.description = "Main Channel"
            }

            // Register the channel with the system
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // This runs on every message. Registering an id that already exists does not create a
            // second channel.
            notificationManager.createNotificationChannel(channel)

        }
    }

    private fun generatePendingIntent(data: Map<String, String>): PendingIntent {

        val intent = Intent(this, MainActivity::class.java)
        // Copies the payload keys into the extra. title and module are passed as nullable values,
        // while the other keys go through toString, so a missing key becomes the text "null".
        intent.putExtra(
            "intentNotification", NotificationZaldeZa(
                data["title"], data["body"].toString(),
                data["module"], data["submodule"].toString(),
                data["action"].toString(), data["date"].toString()
            )
        )
        // MainActivity starts in a fresh task, and any task it already had is cleared.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // Update the extras of an existing PendingIntent with the same request code
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        // Mark the PendingIntent as immutable from Android M on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or PendingIntent.FLAG_IMMUTABLE
        }
        return PendingIntent.getActivity(this, requestCode++, intent, flags)
    }

    private fun buildNotification(remoteMessage: RemoteMessage, pendingIntent: PendingIntent) {

        val defaultNotificationBuilder by lazy {
            NotificationCompat.Builder(this, getString(R.string.general_channel_id))
                .setSmallIcon(R.drawable.ic_notification_zaldeza)
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setContentTitle(remoteMessage.data["title"])
                .setStyle(NotificationCompat.BigTextStyle().bigText(remoteMessage.data["body"]))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
        }

        // Create the Notification
        val notification = defaultNotificationBuilder
        // Create the NotificationManager
        val notificationManager = NotificationManagerCompat.from(this)

        // Builds the lazily created builder and posts it under the current id, then increments the
        // id. The title and body are read directly from the data map.
        notificationManager.notify(id++, notification.build())
    }

    override fun onNewToken(token: String) {
        // Called when the registration token changes; the token is only stored locally here.
        preferences.tokenNotification = token
    }
}

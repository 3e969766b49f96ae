/*
 * Declares suspend calls that upload a notification token by key and fetch notifications, each
 * returning a ResultEZForm.
 */
package pe.zaldeza.app.data.remote.notification

import pe.zaldeza.app.data.entities.general.GeneralResponse
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.data.entities.notification.NotificationResponse

interface NotificationDataSource {

    suspend fun updateTokenNotification(key: String): ResultEZForm<GeneralResponse>

    suspend fun fetchNotification(): ResultEZForm<List<NotificationResponse>>

}

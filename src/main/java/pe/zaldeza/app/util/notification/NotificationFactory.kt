/*
 * Routes a received notification to an app action by walking three levels: module, then submodule,
 * then action. Each level parses its string field through the enum's fromValue, passing an empty
 * string when the field is null and falling back to DEFAULT when fromValue returns null. Only the
 * MAIN module leads anywhere. Within it, NOTIFICATION with LECTURE selects the notification tab
 * through the callback, and PROFILE with FORMS_UPDATE asks the callback to update forms. Every
 * other combination does nothing.
 */
package pe.zaldeza.app.util.notification

import android.content.Context
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.notification.NotificationZaldeZa
import pe.zaldeza.app.util.callback.notification.ActionNotificationCallback
import pe.zaldeza.app.util.enum_.notification.EnumNotificationAction
import pe.zaldeza.app.util.enum_.notification.EnumNotificationModule
import pe.zaldeza.app.util.enum_.notification.EnumNotificationSubModule

class NotificationFactory(
    private val notification: NotificationZaldeZa, val context: Context,
    private val callback: ActionNotificationCallback
) {

    /**
     * Entry point for the routing. For example, module MAIN, submodule PROFILE and action
     * FORMS_UPDATE pass through doLogicSubModuleNotification and doLogicActionProfile and end in
     * callback.updateForms().
     */
    fun doLogicModuleNotification() {
        return when (enumNotificationModule()) {
            EnumNotificationModule.MAIN -> {
                doLogicSubModuleNotification()
            }
            else -> {
                // not code
            }
        }
    }

    private fun doLogicSubModuleNotification() {
        return when (enumNotificationSubModule()) {
            EnumNotificationSubModule.NOTIFICATION -> {
                doLogicActionNotification()
            }
            EnumNotificationSubModule.PROFILE -> {
                doLogicActionProfile()
            }
            else -> {
                // not code
            }
        }
    }

    private fun doLogicActionNotification() {
        return when (enumNotificationAction()) {
            // The action is parsed again from the same notification, and any action other than
            // LECTURE is ignored.
            EnumNotificationAction.LECTURE -> {
                callback.selectItemBottomNavigation(R.id.notificationFragment)
            }
            else -> {
                // not code
            }
        }
    }

    private fun doLogicActionProfile() {
        return when (enumNotificationAction()) {
            EnumNotificationAction.FORMS_UPDATE -> {
                callback.updateForms()
            }
            else -> {
                // not code
            }
        }
    }

    private fun enumNotificationModule(): EnumNotificationModule {
        // A null module is looked up as an empty string. An unmatched value resolves to DEFAULT,
        // which the when in doLogicModuleNotification treats as a no-op.
        return EnumNotificationModule.fromValue(notification.module ?: "")
            ?: EnumNotificationModule.DEFAULT
    }

    private fun enumNotificationSubModule(): EnumNotificationSubModule {
        return EnumNotificationSubModule.fromValue(notification.submodule ?: "")
            ?: EnumNotificationSubModule.DEFAULT
    }

    private fun enumNotificationAction(): EnumNotificationAction {
        return EnumNotificationAction.fromValue(notification.action ?: "")
            ?: EnumNotificationAction.DEFAULT
    }

}

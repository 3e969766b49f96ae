/*
 * Callback that lets a notification select a bottom-navigation item by id or refresh forms.
 */
package pe.zaldeza.app.util.callback.notification

interface ActionNotificationCallback {

    fun selectItemBottomNavigation(id: Int)

    fun updateForms()

}

/*
 * Lists notification sub-modules by their string keys and gives EnumCompanion a map from each key
 * to its entry.
 */
package pe.zaldeza.app.util.enum_.notification

import pe.zaldeza.app.util.AppUtils.Companion.EnumCompanion

enum class EnumNotificationSubModule(val value: String) {

    NOTIFICATION("notification"),
    PROFILE("profile"),
    DEFAULT("default");

    companion object : EnumCompanion<String, EnumNotificationSubModule>(entries.associateBy { it.value })
}

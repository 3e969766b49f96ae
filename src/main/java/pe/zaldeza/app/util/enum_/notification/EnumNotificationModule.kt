/*
 * Lists notification modules by string key and gives EnumCompanion a key-to-entry map.
 */
package pe.zaldeza.app.util.enum_.notification

import pe.zaldeza.app.util.AppUtils.Companion.EnumCompanion

enum class EnumNotificationModule(val value: String) {

    MAIN("main"),
    DEFAULT("default");

    companion object : EnumCompanion<String, EnumNotificationModule>(entries.associateBy { it.value })
}

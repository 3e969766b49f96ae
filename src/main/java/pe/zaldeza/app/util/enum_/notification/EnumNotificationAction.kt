/*
 * Lists notification actions by their string keys and gives EnumCompanion a map from each key to
 * its action.
 */
package pe.zaldeza.app.util.enum_.notification

import pe.zaldeza.app.util.AppUtils.Companion.EnumCompanion

enum class EnumNotificationAction(val value: String) {

    LECTURE("lecture"),
    FORMS_UPDATE("formsUpdate"),
    DEFAULT("default");

    companion object : EnumCompanion<String, EnumNotificationAction>(entries.associateBy { it.value })
}

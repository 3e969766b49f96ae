/*
 * Lists the form states, each with a string code, and gives EnumCompanion a map from each code to
 * its state.
 */
package pe.zaldeza.app.util.enum_

import pe.zaldeza.app.util.AppUtils.Companion.EnumCompanion

enum class EnumEZFormState(
    val value: String
) {
    FORM_DRAFT("1"),
    FORM_FINISH("2"),
    FORM_PARTIAL_SYNC("3"),
    FORM_SYNC("4"),
    FORM_SHARED("5"),
    FORM_TEMPLATE("6"),
    FORM_ALL("1024");

    companion object : EnumCompanion<String, EnumEZFormState>(entries.associateBy { it.value })
}

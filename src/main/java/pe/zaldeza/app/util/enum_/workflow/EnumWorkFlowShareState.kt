/*
 * Lists the two workflow share states with string codes "3" and "4", mapped by code.
 */
package pe.zaldeza.app.util.enum_.workflow

import pe.zaldeza.app.util.AppUtils.Companion.EnumCompanion

enum class EnumWorkFlowShareState(
    val value: String
) {

    SHARE_AND_FINISH("3"),
    ONLY_SHARE("4");

    companion object : EnumCompanion<String, EnumWorkFlowShareState>(entries.associateBy { it.value })
}

/*
 * Fills an offline HTML template, stored per user and form, with the answers of a filled form. It
 * also reports whether the template exists and returns its processed copy as flows.
 * processHtmlOffline loads the template and walks the top-level items, and through card items
 * their children, replacing dollar-delimited placeholders with escaped values or option keys. It
 * then strips any placeholders left over and saves the result into the same stored record.
 * getHtmlOfflineProcessed reads that saved field, so it gives a filled page only after
 * processHtmlOffline has run.
 */
package pe.zaldeza.app.data.repository

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.data.entities.general.NetworkMessage
import pe.zaldeza.app.data.entities.general.ResultEZForm
import pe.zaldeza.app.database.dao.MyFormDao
import pe.zaldeza.app.database.dao.StructureDao
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity
import pe.zaldeza.app.domain.model.MyFormEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity
import pe.zaldeza.app.util.enum_.EnumFieldTypes

class HtmlOfflineEzFormRepository @Inject constructor(
    private val structureDao: StructureDao, private val myFormDao: MyFormDao
) {

    /**
     * Emits exactly one value: true when a template row exists for the user and form, false
     * otherwise; it does not check whether the row has been processed yet.
     */
    suspend fun isPDFOfflineAvailable(myFormEntity: MyFormEntity): Flow<Boolean> = flow {

        val html_offline = structureDao.getHtmlOffline(
            myFormEntity.id_user!!, myFormEntity.id_formulario!!
        )
        if (html_offline == null) {
            emit(false)
        } else {
            emit(true)
        }
    }

    /**
     * When no template row exists nothing is emitted, so collectors see an empty flow rather than
     * an error; otherwise it emits whatever processed HTML was last saved.
     */
    suspend fun getHtmlOfflineProcessed(myFormEntity: MyFormEntity): Flow<ResultEZForm<String>> =
        flow {

            val html_offline = structureDao.getHtmlOffline(
                myFormEntity.id_user!!, myFormEntity.id_formulario!!
            )
            if (html_offline != null) {
                emit(ResultEZForm.success(html_offline.html_offlineProcessed))
            }
        }

    /**
     * Emits loading first, then either an error with code 400 and the localized message when no
     * template exists, or success with an empty string; the filled HTML itself goes to the
     * database, not to the collector.
     */
    suspend fun processHtmlOffline(myFormEntity: MyFormEntity): Flow<ResultEZForm<String>> = flow {

        emit(ResultEZForm.loading())

        val html_offline = structureDao.getHtmlOffline(
            myFormEntity.id_user!!, myFormEntity.id_formulario!!
        )
        if (html_offline == null) {
            emit(
                ResultEZForm.error(
                    "",
                    NetworkMessage(
                        ZaldeZaApplication.resourses.getString(R.string.pdf_offline),
                        400,
                        ""
                    )
                )
            )
        } else {

            val listItems = myFormDao.getMyFormItemsOnlyFather(myFormEntity.id)
            // A null template body is treated as empty, so the saved processed HTML is empty too.
            val html = doRecursiveToGenerateHTMl(
                myFormEntity, listItems, html_offline.html_offline ?: "", 0
            )
            // Elimina los marcadores $...$ que no se reemplazaron
            val regex = Regex("\\$(.*?)\\$")
            // The lazy match pairs each dollar with the next one, e.g. "a $5$ b $#7.2$" becomes "a
            // b ". Inserted values had their dollars encoded, so they survive this step.
            val html_offlineProcessed = html.replace(regex, "")
            html_offline.html_offlineProcessed = html_offlineProcessed

            // Actualizamos el html offline
            structureDao.updateHtmlOffline(html_offline)
            emit(ResultEZForm.success(""))
        }

    }.flowOn(Dispatchers.IO)

    /**
     * Card items insert nothing themselves but recurse into their children, passing the card's
     * position so child placeholders with a ".position" suffix resolve inside that card; top-level
     * items use 0. Example: item 12 with value "x" inside a card at position 3 turns both "$12$"
     * and "$12.3$" into "x".
     */
    private fun doRecursiveToGenerateHTMl(
        myFormEntity: MyFormEntity,
        arrayMyFormItem: List<MyFormItemEntity>,
        htmlOffline: String,
        position: Int = 0
    ): String {

        var html_offline = htmlOffline
        arrayMyFormItem.forEach { myFormItem ->

            // Verificamos si es un item card
            if (EnumFieldTypes.fromValue(myFormItem.tipo_campo!!.toInt()) == EnumFieldTypes.ITEM_CARD) {
                val items = myFormDao.getArrayMyFormItemOnlySon(myFormItem.id)
                html_offline = doRecursiveToGenerateHTMl(
                    myFormEntity, items, html_offline, myFormItem.position
                )
            } else {
                val valueFromComponent = escapeHtml(
                    getValueFromComponent(
                        myFormItem, getStructurePageItemOption(myFormItem, myFormEntity)
                    )
                )
                val keyFromComponent = escapeHtml(
                    getKeyFromComponent(
                        myFormItem, getStructurePageItemOption(myFormItem, myFormEntity)
                    )
                )
                // $id_item_formulario$
                val idItemFormulario = "$${myFormItem.id_item_formulario}$"
                // Every occurrence is replaced, case-sensitively; the plain and position forms
                // don't overlap because the closing dollar follows the id directly.
                html_offline = html_offline.replace(idItemFormulario, valueFromComponent, false)

                // $id_item_formulario.position$
                val idItemFormularioPosition = "$${myFormItem.id_item_formulario}.$position$"
                html_offline =
                    html_offline.replace(idItemFormularioPosition, valueFromComponent, false)

                // $#id_item_formulario$
                val idItemFormularioKey = "$#${myFormItem.id_item_formulario}$"
                // The "#" forms receive the option key instead of the visible value, and are empty
                // for non-option items.
                html_offline = html_offline.replace(idItemFormularioKey, keyFromComponent, false)

                // $#id_item_formulario.position$
                val idItemFormularioKeyPosition = "$#${myFormItem.id_item_formulario}.$position$"
                html_offline =
                    html_offline.replace(idItemFormularioKeyPosition, keyFromComponent, false)

            }

        }

        return html_offline

    }

    /**
     * Encodes HTML-special characters so answers are inserted as text, and also the dollar sign,
     * so a value can't form a placeholder for later replacements or the cleanup regex. Example:
     * "a<b $5" becomes "a&lt;b &#36;5".
     */
    private fun escapeHtml(text: String): String {
        val sb = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '&' -> sb.append("&amp;")
                '<' -> sb.append("&lt;")
                '>' -> sb.append("&gt;")
                '"' -> sb.append("&quot;")
                '\'' -> sb.append("&#39;")
                '$' -> sb.append("&#36;")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    // region Get estructura

    //Obtener las opciones de un item de selección, checkbox o radio
    private fun getStructurePageItemOption(
        myFormItem: MyFormItemEntity, myFormEntity: MyFormEntity
    ): List<FormStructurePageItemOptionEntity>? {

        // Only selection, checkbox and radio items query their options; other types get null,
        // which the value and key helpers never dereference for those types.
        when (EnumFieldTypes.fromValue(myFormItem.tipo_campo!!.toInt())) {
            EnumFieldTypes.ITEM_SELECCION, EnumFieldTypes.ITEM_CHECKBOX, EnumFieldTypes.ITEM_RADIO -> {
                return structureDao.getFormStructurePageItemOption(
                    myFormEntity.id_user!!, myFormItem.id_item_formulario!!
                )
            }

            else -> {

            }
        }
        return null
    }

    /**
     * Text, date, number and signature items pass their stored value through; yes/no maps "1" and
     * "0" to the Spanish labels and anything else to empty; types not listed yield empty.
     */
    private fun getValueFromComponent(
        myFormItemEntity: MyFormItemEntity,
        arrayItemOption: List<FormStructurePageItemOptionEntity>?
    ): String {

        when (EnumFieldTypes.fromValue(myFormItemEntity.tipo_campo!!.toInt())) {

            EnumFieldTypes.ITEM_TEXTO_CORTO, EnumFieldTypes.ITEM_TEXTO_EXTENSO, EnumFieldTypes.ITEM_FECHA_HORA, EnumFieldTypes.ITEM_FECHA, EnumFieldTypes.ITEM_HORA, EnumFieldTypes.ITEM_NUMERICO, EnumFieldTypes.ITEM_DECIMAL, EnumFieldTypes.ITEM_FIRMA -> {
                return myFormItemEntity.value ?: ""

            }

            EnumFieldTypes.ITEM_SINO -> {
                return when {
                    myFormItemEntity.value == "1" -> "Sí"
                    myFormItemEntity.value == "0" -> "No"
                    else -> ""
                }
            }

            EnumFieldTypes.ITEM_SELECCION, EnumFieldTypes.ITEM_CHECKBOX, EnumFieldTypes.ITEM_RADIO -> {

                // A null stored value or no matching option gives an empty string; the whole
                // stored value must equal one option id.
                val item = arrayItemOption!!.firstOrNull {
                    myFormItemEntity.value != null && myFormItemEntity.value == it.id_item_seleccion_formularios
                }

                return item?.valor ?: ""

            }

            else -> {
                return ""
            }
        }

    }

    /**
     * Supplies the option key used by "$#id$" placeholders, looked up the same way as the visible
     * value.
     */
    private fun getKeyFromComponent(
        myFormItemEntity: MyFormItemEntity,
        arrayItemOption: List<FormStructurePageItemOptionEntity>?
    ): String {

        when (EnumFieldTypes.fromValue(myFormItemEntity.tipo_campo!!.toInt())) {

            EnumFieldTypes.ITEM_SELECCION, EnumFieldTypes.ITEM_CHECKBOX, EnumFieldTypes.ITEM_RADIO -> {

                val item = arrayItemOption!!.firstOrNull {
                    myFormItemEntity.value != null && myFormItemEntity.value == it.id_item_seleccion_formularios
                }

                return item?.key ?: ""

            }

            else -> {
                return ""
            }
        }

    }

    // endregion
}

/*
 * Lists the form field types, each with an integer code, and gives EnumCompanion a map from each
 * code to its type.
 */
package pe.zaldeza.app.util.enum_

import pe.zaldeza.app.util.AppUtils.Companion.EnumCompanion

enum class EnumFieldTypes(
    val value: Int
) {
    /**
     * Codes are not in declaration order. Each must stay unique, because associateBy keeps only
     * the last entry for a repeated key. ITEM_CARD and ITEM_TITULO_SUB_FORMULARIO use negative
     * codes.
     */
    ITEM_TITULO(8),
    ITEM_TEXTO_CORTO(1),
    ITEM_SELECCION(2),
    ITEM_SINO(7),
    ITEM_IMAGEN(3),
    ITEM_TEXTO_EXTENSO(4),
    ITEM_FECHA_HORA(12),
    ITEM_NUMERICO(20),
    ITEM_DECIMAL(21),
    ITEM_AUDIO(28),
    ITEM_DIBUJO(25),
    ITEM_FIRMA(26),
    ITEM_CARD(-1),
    ITEM_FECHA(13),
    ITEM_HORA(14),
    ITEM_CHECKBOX(15),
    ITEM_RADIO(16),
    ITEM_VIDEO(17),
    ITEM_IMAGEN_GALERIA(18),
    ITEM_QR(5),
    ITEM_QR_OFFLINE(6),
    ITEM_BARCODE(9),
    ITEM_GPS_LOCATION(10),
    ITEM_TITULO_SUB_FORMULARIO(-2);

    companion object : EnumCompanion<Int, EnumFieldTypes>(entries.associateBy { it.value })
}

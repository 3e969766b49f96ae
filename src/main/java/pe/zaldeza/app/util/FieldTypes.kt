/*
 * Holds integer codes for form item kinds as instance properties, so a FieldTypes object is needed
 * to read them.
 */
package pe.zaldeza.app.util

class FieldTypes {
    val ITEM_TITULO = 8
    val ITEM_TEXTO_CORTO = 1
    val ITEM_SELECCION = 2
    val ITEM_SINO = 7
    val ITEM_IMAGEN = 3
    val ITEM_TEXTO_EXTENSO = 4
    val ITEM_FECHA_HORA = 12
    val ITEM_NUMERICO = 20
    val ITEM_DECIMAL = 21
    val ITEM_AUDIO = 28
    val ITEM_DIBUJO = 25
    val ITEM_FIRMA = 26

    /**
     * ITEM_CARD and ITEM_TITULO_SUB_FORMULARIO use negative codes, keeping them apart from the
     * positive codes.
     */
    val ITEM_CARD = -1
    val ITEM_FECHA = 13
    val ITEM_HORA = 14
    val ITEM_CHECKBOX = 15
    val ITEM_RADIO = 16
    val ITEM_VIDEO = 17
    val ITEM_IMAGEN_GALERIA = 18

    val ITEM_QR = 5
    val ITEM_QR_OFFLINE = 6

    val ITEM_TITULO_SUB_FORMULARIO = -2
}

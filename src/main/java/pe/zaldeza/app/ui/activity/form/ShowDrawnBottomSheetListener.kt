/*
 * Routes a drawn image's bytes to either the signature handler or the drawing handler, based on
 * the field type given at construction.
 */
package pe.zaldeza.app.ui.activity.form

import pe.zaldeza.app.util.enum_.EnumFieldTypes

internal class ShowDrawnBottomSheetListener(
    private val typeField: Int,
    private val activity: EZFormDynamicActivity
) : (ByteArray) -> Unit {

    override fun invoke(byteArray: ByteArray) {
        // A type other than ITEM_FIRMA or ITEM_DIBUJO matches no branch, and nothing is done with
        // the bytes.
        when (this.typeField) {
            EnumFieldTypes.ITEM_FIRMA.value -> {
                this.activity.doListenerSignDrawnSheet(byteArray)
            }
            EnumFieldTypes.ITEM_DIBUJO.value -> {
                this.activity.doListenerPaintDrawnSheet(byteArray)
            }
        }
    }

}

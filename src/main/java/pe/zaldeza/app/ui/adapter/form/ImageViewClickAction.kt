/*
 * Wraps a tap on the iviDrawn ImageView as a no-argument callback: it captures the form item,
 * adapter, page item list and holder, and on invoke hands them to clickListener.
 */
package pe.zaldeza.app.ui.adapter.form

import android.view.View
import android.widget.ImageView
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity

class ImageViewClickAction(
    private val clickListener: (MyFormItemEntity, EZFormDynamicAdapter, ArrayList<FormStructurePageItemEntity>, View, Boolean) -> Unit,
    private val item: MyFormItemEntity,
    private val adapter: EZFormDynamicAdapter,
    private val itemList: ArrayList<FormStructurePageItemEntity>,
    private val holder: EZFormDynamicViewHolder
): () -> Unit {
    override fun invoke() {
        // The ImageView is looked up in the holder's view at call time, and false is always passed
        // as the last argument.
        clickListener(item, adapter, itemList, holder.itemView.findViewById<ImageView>(R.id.iviDrawn), false)
    }
}

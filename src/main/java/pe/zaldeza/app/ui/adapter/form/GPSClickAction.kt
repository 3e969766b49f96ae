/*
 * Turns a no-argument click into a call to the shared form listener. It passes the captured item,
 * adapter and list, the GPS EditText from the holder's row, and false as the last flag.
 */
package pe.zaldeza.app.ui.adapter.form

import android.view.View
import android.widget.EditText

import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity

internal class GPSClickAction(
    private val clickListener: (MyFormItemEntity, EZFormDynamicAdapter, ArrayList<FormStructurePageItemEntity>, View, Boolean) -> Unit,
    private val item: MyFormItemEntity,
    private val adapter: EZFormDynamicAdapter,
    private val itemList: ArrayList<FormStructurePageItemEntity>,
    private val holder: EZFormDynamicViewHolder
) : Function0<Unit> {

    override fun invoke() {
        // The view is found in the holder's row when the click happens, not at construction.
        val view = holder.itemView.findViewById<EditText>(R.id.eteGPSText)
        clickListener(
            item,
            adapter,
            itemList,
            view,
            false
        )
    }
}

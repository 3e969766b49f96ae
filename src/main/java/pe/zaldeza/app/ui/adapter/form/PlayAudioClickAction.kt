package pe.zaldeza.app.ui.adapter.form

import android.view.View
import android.widget.TextView

import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity

/**
 * Forwards a tviPlay click to the shared listener; unlike the other click actions here, this one
 * passes true as the final flag.
 */
internal class PlayAudioClickAction(
    private val clickListener: (MyFormItemEntity, EZFormDynamicAdapter, ArrayList<FormStructurePageItemEntity>, View, Boolean) -> Unit,
    private val item: MyFormItemEntity,
    private val adapter: EZFormDynamicAdapter,
    private val itemList: ArrayList<FormStructurePageItemEntity>,
    private val holder: EZFormDynamicViewHolder
) : Function0<Unit> {

    override fun invoke() {
        val view = holder.itemView.findViewById<TextView>(R.id.tviPlay)
        clickListener(
            item,
            adapter,
            itemList,
            view,
            true
        )
    }
}

/*
 * Routes a card component click to the hosting activity: as a five-argument function value, it
 * passes the form item, adapter, page item list and view to listenerCustom on the activity behind
 * the RecyclerView's context.
 */
package pe.zaldeza.app.ui.adapter.form

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity
import pe.zaldeza.app.ui.activity.form.EZFormDynamicActivity

class CardComponentClickAction(
    private val recyclerView: RecyclerView
): (MyFormItemEntity, EZFormDynamicAdapter, ArrayList<FormStructurePageItemEntity>, View, Boolean) -> Unit  {
    /**
     * The incoming flag is not forwarded and false is always passed; if the RecyclerView's context
     * is not an EZFormDynamicActivity, the cast throws ClassCastException.
     */
    override fun invoke(
        item: MyFormItemEntity,
        adapter: EZFormDynamicAdapter,
        itemList: ArrayList<FormStructurePageItemEntity>,
        view: View,
        flag: Boolean
    ) {
        (recyclerView.context as EZFormDynamicActivity).listenerCustom(
            item,
            adapter,
            itemList,
            view,
            false
        )
    }
}

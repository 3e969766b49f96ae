/*
 * Button callback for the delete-card dialog. It ignores the dialog and the button index it
 * receives and calls the shared form listener with the captured item, adapter and list.
 */
package pe.zaldeza.app.ui.adapter.form

import android.content.DialogInterface
import android.view.View

import pe.zaldeza.app.domain.model.FormStructurePageItemEntity
import pe.zaldeza.app.domain.model.MyFormItemEntity

internal class DeleteCardDialogAction(
    private val clickListener: (MyFormItemEntity, EZFormDynamicAdapter, ArrayList<FormStructurePageItemEntity>, View, Boolean) -> Unit,
    private val item: MyFormItemEntity,
    private val adapter: EZFormDynamicAdapter,
    private val itemList: ArrayList<FormStructurePageItemEntity>,
    private val holder: EZFormDynamicViewHolder
) : Function2<DialogInterface, Int, Unit> {

    override fun invoke(dialog: DialogInterface, which: Int) {
        // Passes the whole row view rather than one child field, with false as the last flag.
        clickListener(
            item,
            adapter,
            itemList,
            holder.itemView,
            false
        )
    }
}

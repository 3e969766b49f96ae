/*
 * Lists FormEntity items in a RecyclerView. onCreateViewHolder inflates an EZFormViewHolder per
 * row, and onBindViewHolder passes each row its item plus two callbacks to the holder's bind: one
 * for a general click and one for sharing.
 */
package pe.zaldeza.app.ui.adapter.form

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pe.zaldeza.app.domain.model.FormEntity

class EZFormAdapter(
    val clickListener : (item: FormEntity) -> Unit,
    val shareClickListener : (item: FormEntity) -> Unit
): RecyclerView.Adapter<EZFormViewHolder>() {

    private var list: ArrayList<FormEntity> = ArrayList()

    /**
     * Stores the given ArrayList by reference, replacing the empty one made at construction, and
     * the row count follows its size.
     */
    fun setList(list: ArrayList<FormEntity>) {
        this.list = list
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EZFormViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return EZFormViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: EZFormViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item, clickListener, shareClickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

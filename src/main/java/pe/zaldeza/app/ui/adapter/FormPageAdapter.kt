/*
 * Lists form pages, one FormPageViewHolder per entry, and passes the tapped page to the listener
 * given at construction.
 */
package pe.zaldeza.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.domain.model.FormStructurePageEntity

class FormPageAdapter (val clickListener: (FormStructurePageEntity) -> Unit) :
    RecyclerView.Adapter<FormPageViewHolder>() {

    /**
     * Positions index straight into this list, and nothing here notifies the RecyclerView, so
     * whoever changes it must call the notify methods.
     */
    var list: ArrayList<FormStructurePageEntity> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormPageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FormPageViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: FormPageViewHolder, position: Int) {
        holder.bind(list[position], clickListener)
    }

    override fun getItemCount(): Int = list.size
}

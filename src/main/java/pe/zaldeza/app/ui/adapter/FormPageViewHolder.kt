/*
 * Binds one form page row: the page title, an end icon that reflects the page status, and a click
 * that hands the page back to the caller.
 */
package pe.zaldeza.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.FormStructurePageEntity

class FormPageViewHolder (
    inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_page, parent, false)) {

    private var txtValue: TextView? = itemView.findViewById(R.id.txtValue)
    fun bind(
        page: FormStructurePageEntity,
        clickListener: (FormStructurePageEntity) -> Unit) {
        txtValue?.text = page.titulo
        // The error icon is set on every bind as the default and is replaced by the check only
        // when status is true, so a recycled row never keeps the previous page's check.
        txtValue?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0)
        if (page.status) {
            txtValue?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
        }
        itemView.setOnClickListener { clickListener(page) }
    }
}

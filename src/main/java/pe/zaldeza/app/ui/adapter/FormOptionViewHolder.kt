/*
 * Shows one option of a form item as a row with its value text and a check icon that appears only
 * when the option is marked checked. The click callback gets both the row's TextView and the
 * option, so the caller can restyle the view as well as change the entity.
 */
package pe.zaldeza.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity

class FormOptionViewHolder(val context: Context, inflater: LayoutInflater, parent:ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_option, parent, false)) {

    var textView: TextView? = itemView.findViewById(R.id.txtValue)

    fun bind(option: FormStructurePageItemOptionEntity, clickListener: (TextView, FormStructurePageItemOptionEntity) -> Unit) {
        textView?.text = option.valor
        // The tag holds the checked flag on the view, so click handlers can read the state from
        // the TextView they are given.
        textView?.tag = option.checked
        // Clearing the icon first stops a recycled row from keeping the previous option's check
        // when this option is unchecked.
        textView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        if (option.checked) {
            val unwrappedDrawable = context.resources.getDrawable(R.drawable.ic_done_select)
            textView?.setCompoundDrawablesWithIntrinsicBounds(null,null, unwrappedDrawable, null)
        }

        itemView.setOnClickListener { clickListener(textView!!, option) }
    }

}

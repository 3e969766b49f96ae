/*
 * A list of tappable options that marks selected rows with a check icon. The icon state is kept in
 * each TextView's tag and copied to the model's checked flag. With simpleSelection, a tap first
 * clears every option, so at most one stays checked. cleanSelect resets both views and models, and
 * getSelect returns the checked models.
 */
package pe.zaldeza.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity

class FormOptionAdapter(val context: Context, val simpleSelection: Boolean) : RecyclerView.Adapter<FormOptionViewHolder>() {

    var list: ArrayList<FormStructurePageItemOptionEntity> = ArrayList()
    /**
     * Filled on every bind so cleanSelect can reach all bound rows. A recycled view can be added
     * more than once, and clearing it twice has the same effect as once.
     */
    private val textViewList = arrayListOf<TextView>()

    fun cleanSelect() {
        textViewList.forEach {
            it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            it.tag = false
        }

        list.forEach {
            it.checked = false
        }
    }

    fun getSelect(): ArrayList<FormStructurePageItemOptionEntity> {
        // Reads the model flags, not the views, so it reflects every option in the list.
        return list.filter { it.checked }.toMutableList() as ArrayList<FormStructurePageItemOptionEntity>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormOptionViewHolder {
        return FormOptionViewHolder(context, LayoutInflater.from(parent.context), parent)
    }

    override fun onBindViewHolder(holder: FormOptionViewHolder, position: Int) {
        val option = list[position]
        textViewList.add(holder.textView!!)
        holder.bind(option) { textView, model ->
            val wasChecked = textView.tag as Boolean
            if (simpleSelection)
                cleanSelect()

            if (!wasChecked) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.resources.getDrawable(R.drawable.ic_done_select), null)
                textView.tag = true
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                textView.tag = false
            }

            // The model copies the view's new tag, so getSelect agrees with the icons shown.
            model.checked = textView.tag as Boolean
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

/*
 * Lists the pages of a form structure, one row per page, each showing the page title. An end icon
 * on the title marks the page by its status flag. Tapping a row passes its position and page to
 * itemClickListener.
 */
package pe.zaldeza.app.ui.adapter.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.FormStructurePageEntity
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.onClick
import pe.zaldeza.app.util.style.TextViewBuilder

class EZFormPageAdapter : RecyclerView.Adapter<EZFormPageAdapter.CompanyHolder>() {

    /**
     * Replacing the list redraws every row.
     */
    var arrayFormPage: List<FormStructurePageEntity> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Must be assigned before any row is tapped; otherwise the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener: (Int, FormStructurePageEntity) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ezpage, parent, false)
        return CompanyHolder(view)
    }

    override fun getItemCount(): Int = arrayFormPage.size

    override fun onBindViewHolder(holder: CompanyHolder, position: Int) {
        val itemFormStructure = arrayFormPage[position]
        holder.bindCompany(itemFormStructure)
        holder.itemView.onClick {
            itemClickListener(position, itemFormStructure)
        }
    }

    class CompanyHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bindCompany(page: FormStructurePageEntity) {
            val tviTitle = view.findViewById<TextView>(R.id.tviTitle)

            // titulo must be non-null, or the !! throws.
            TextViewBuilder(tviTitle)
                .textString(page.titulo!!)
                .textFont(Constants.EnumFonts.TTF_BOLD)
                .textColor(R.color.colorBlacktext)
                .textSize(14f)

            // A true status shows ic_check and a false one shows ic_error. The icon is set on
            // every bind, so a recycled row never keeps the previous page's icon.
            val drawableEnd = if (page.status) R.drawable.ic_check else R.drawable.ic_error

            view.findViewById<TextView>(R.id.tviTitle).setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableEnd, 0)
        }
    }
}

/*
 * Lists RegisterTenant items as single-title rows from item_company. Taps go to a callback along
 * with the row's position and item. Setting arrayCompany swaps the data and refreshes every row.
 */
package pe.zaldeza.app.ui.adapter.general

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.login.RegisterTenant
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.onClick
import pe.zaldeza.app.util.style.TextViewBuilder

class RegisterCompanyAdapter : RecyclerView.Adapter<RegisterCompanyAdapter.CompanyHolder>() {
    /**
     * Assign this before users can tap a row, because reading an unset lateinit listener throws.
     */
    lateinit var itemClickListener: (position: Int, item: RegisterTenant) -> Unit
    var arrayCompany: List<RegisterTenant> = arrayListOf()
        set(value) {
            field = value
            // Refreshes all rows, because the setter passes no finer detail about what changed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyHolder {
        val viewItem = LayoutInflater.from(parent.context).inflate(R.layout.item_company, parent, false)
        return CompanyHolder(viewItem)
    }

    override fun getItemCount(): Int {
        return arrayCompany.size
    }

    override fun onBindViewHolder(holder: CompanyHolder, position: Int) {
        val entity = arrayCompany[position]
        holder.bindCompany(entity)
        // Set on every bind, so recycled views report the tenant they currently display.
        holder.itemView.onClick {
            itemClickListener(position, entity)
        }
    }

    class CompanyHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bindCompany(company: RegisterTenant) {
            val textViewTitle = view.findViewById<TextView>(R.id.tviTitle)
            // The title shows only the tenant's nombre, in the regular font, black, at size 14.
            TextViewBuilder(textViewTitle)
                    .textString(company.nombre)
                    .textFont(Constants.EnumFonts.TTF_REGULAR)
                    .textColor(R.color.colorBlacktext)
                    .textSize(14f)
        }
    }
}

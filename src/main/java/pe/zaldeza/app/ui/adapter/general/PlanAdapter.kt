/*
 * Lists PlanAccount items as single-title rows and hands taps to a callback. It reuses the
 * item_company layout and a holder named CompanyHolder. Assigning arrayPlan replaces the data and
 * refreshes all rows.
 */
package pe.zaldeza.app.ui.adapter.general

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.R
import pe.zaldeza.app.data.entities.login.PlanAccount
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.onClick
import pe.zaldeza.app.util.style.TextViewBuilder

class PlanAdapter : RecyclerView.Adapter<PlanAdapter.CompanyHolder>() {
    /**
     * Has to be assigned before the first tap, because reading an unset lateinit listener throws.
     */
    lateinit var itemClickListener: (position: Int, item: PlanAccount) -> Unit
    var arrayPlan: List<PlanAccount> = arrayListOf()
        set(value) {
            field = value
            // Reassigning the list is the only way shown here to redraw the rows; editing it in
            // place leaves them stale.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyHolder {
        val viewItem = LayoutInflater.from(parent.context).inflate(R.layout.item_company, parent, false)
        return CompanyHolder(viewItem)
    }

    override fun getItemCount(): Int {
        return arrayPlan.size
    }

    override fun onBindViewHolder(holder: CompanyHolder, position: Int) {
        val entity = arrayPlan[position]
        holder.bindPlan(entity)
        // The listener gets the position and plan captured during this bind.
        holder.itemView.onClick {
            itemClickListener(position, entity)
        }
    }

    class CompanyHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bindPlan(plan: PlanAccount) {
            val textViewTitle = view.findViewById<TextView>(R.id.tviTitle)
            // Shows the plan's nombre in the regular font, black text colour and size 14.
            TextViewBuilder(textViewTitle)
                    .textString(plan.nombre)
                    .textFont(Constants.EnumFonts.TTF_REGULAR)
                    .textColor(R.color.colorBlacktext)
                    .textSize(14f)
        }
    }
}

/*
 * Shows form options as rows that the user can tick, drawing the tick as an end icon on each row's
 * text. Each option's checked flag holds the selection. Binding reads it to draw the icon, a tap
 * flips it, and getSelect collects the ticked options. When simpleSelection is set, a tap first
 * clears every option, so at most one stays ticked.
 */
package pe.zaldeza.app.ui.adapter.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.FormStructurePageItemOptionEntity
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.onClick
import pe.zaldeza.app.util.style.TextViewBuilder

class EZFormOptionAdapter(private val simpleSelection: Boolean) : RecyclerView.Adapter<EZFormOptionAdapter.EZFormOptionViewHolder>() {

    /**
     * Assigning a new list redraws every row. Taps write checked straight into the option objects
     * of this list.
     */
    var arrayItemOption: List<FormStructurePageItemOptionEntity> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    lateinit var itemClickListener: (Int, FormStructurePageItemOptionEntity) -> Unit
    /**
     * onBindViewHolder adds each bound row's text view here, so cleanSelect can strip the tick
     * from rows already on screen.
     */
    private val textViewList: ArrayList<TextView> = ArrayList()

    fun setList(list: ArrayList<FormStructurePageItemOptionEntity>) {
        arrayItemOption = list
    }

    /**
     * Leaves nothing selected: it removes the icon from every recorded text view and sets checked
     * to false on every option.
     */
    @Suppress("DEPRECATION")
    private fun cleanSelect() {
        for (view in textViewList) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        for (optionEntity in arrayItemOption) {
            optionEntity.checked = false
        }
    }

    /**
     * Returns a new list of the checked options in list order, or an empty list when nothing is
     * ticked.
     */
    fun getSelect(): ArrayList<FormStructurePageItemOptionEntity> {
        val arrayResult = arrayListOf<FormStructurePageItemOptionEntity>()
        for (itemOption in arrayItemOption) {
            if (itemOption.checked)
                arrayResult.add(itemOption)
        }

        return arrayResult
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EZFormOptionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ezform_option, parent, false)
        return EZFormOptionViewHolder(view)
    }

    @Suppress("DEPRECATION")
    override fun onBindViewHolder(holder: EZFormOptionViewHolder, position: Int) {
        val itemOptionEntity = arrayItemOption[position]
        textViewList.add(holder.itemView.findViewById(R.id.tviOption))

        holder.bind(itemOptionEntity)

        holder.itemView.onClick {
            // The state is read before cleanSelect resets every flag; read afterwards, it would
            // always be false. With simpleSelection, if A is ticked and B is tapped, B reads
            // false, cleanSelect unticks A, and B ends up ticked. Tapping B again reads true,
            // clears everything, and leaves nothing selected.
            holder.optionSelected = arrayItemOption[position].checked
            if (simpleSelection)
                cleanSelect()

            if (holder.optionSelected) {
                holder.itemView.findViewById<TextView>(R.id.tviOption)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                holder.optionSelected = false
            } else if (!holder.optionSelected) {
                holder.itemView.findViewById<TextView>(R.id.tviOption)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_select, 0)
                holder.optionSelected = true
            }

            arrayItemOption[position].checked = holder.optionSelected
        }
    }

    override fun getItemCount(): Int = arrayItemOption.size

    class EZFormOptionViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        var optionSelected: Boolean = false

        @Suppress("DEPRECATION")
        fun bind(option: FormStructurePageItemOptionEntity) {
            val tviTitle = view.findViewById<TextView>(R.id.tviOption)

            // valor must be non-null, or the !! throws.
            TextViewBuilder(tviTitle)
                .textString(option.valor!!)
                .textFont(Constants.EnumFonts.TTF_REGULAR)
                .textColor(R.color.colorBlacktext)
                .textSize(14f)
                .setDynamicFont(10, 14)

            optionSelected = option.checked
            // The icon is cleared first because a recycled holder may still show the previous
            // option's tick.
            view.findViewById<TextView>(R.id.tviOption)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            if (option.checked)
                view.findViewById<TextView>(R.id.tviOption)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done_select, 0)
        }
    }
}

/*
 * Lists workflow filter states as tappable rows that reuse the item_company layout. Setting
 * arrayState redraws all rows. Each bind writes the state's title into tviTitle and wires a tap
 * that passes the bound position and state to itemClickListener.
 */
package pe.zaldeza.app.ui.adapter.workflow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.workflow.FilterWorkFlowState
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.onClick
import pe.zaldeza.app.util.style.TextViewBuilder

class WorkFlowStateAdapter: RecyclerView.Adapter<WorkFlowStateAdapter.WorkFlowState>() {
    var arrayState: List<FilterWorkFlowState> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * This must be assigned before the first tap, since it is lateinit and invoked directly.
     */
    lateinit var itemClickListener: (Int,FilterWorkFlowState) ->Unit
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkFlowState {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_company, parent, false)
        return WorkFlowState(view)
    }

    override fun getItemCount(): Int {
        return arrayState.size
    }

    override fun onBindViewHolder(holder: WorkFlowState, position: Int) {
        val item  = arrayState[position]
        holder.bindState(item)
        // The listener is set again on every bind, so a recycled row reports the position and item
        // it last showed.
        holder.itemView.onClick {
            itemClickListener(position,item)
        }
    }

    class WorkFlowState(private val view: View): RecyclerView.ViewHolder(view){
        fun bindState(item: FilterWorkFlowState){
            TextViewBuilder(view.findViewById(R.id.tviTitle))
                .textString(item.title)
                .textFont(Constants.EnumFonts.TTF_REGULAR)
                .textColor(R.color.colorBlacktext)
                .textSize(14f)
        }
    }
}

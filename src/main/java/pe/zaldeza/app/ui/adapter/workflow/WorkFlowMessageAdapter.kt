/*
 * Renders workflow messages as a list of text bubbles, one row per MessageWorkFlow. Setting
 * arrayMessage redraws all rows. Each bind builds a fresh rounded gray background for the title
 * view and then styles the message text.
 */
package pe.zaldeza.app.ui.adapter.workflow

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.R
import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.domain.model.workflow.MessageWorkFlow
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.style.TextViewBuilder
import pe.zaldeza.styles.util.setCornerRadius

class WorkFlowMessageAdapter: RecyclerView.Adapter<WorkFlowMessageAdapter.WorkFlowMessageHolder>() {
    /**
     * Replacing the list refreshes every row. Edits made inside the list after it is assigned
     * bypass this setter.
     */
    var arrayMessage: List<MessageWorkFlow> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    lateinit var itemClickListener: (Int,MessageWorkFlow) ->Unit
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkFlowMessageHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message, parent, false)
        return WorkFlowMessageHolder(view)
    }

    override fun getItemCount(): Int {
        return  arrayMessage.size
    }

    override fun onBindViewHolder(holder: WorkFlowMessageHolder, position: Int) {
        val item = arrayMessage[position]
        holder.bindState(item)
    }

    class WorkFlowMessageHolder(private val view: View): RecyclerView.ViewHolder(view){
        fun bindState(item: MessageWorkFlow){
            // Each bind creates a new drawable, so rows do not share one mutable background.
            val background = GradientDrawable()
            setCornerRadius(background,15,0,0,0,0)
            // The color is resolved through the application-wide resources with a null theme.
            background.setColor(
                ResourcesCompat.getColor(
                ZaldeZaApplication.resourses,
                R.color.colorGrayForm,
                    null)
            )
            view.findViewById<TextView>(R.id.tviTitle)
                .background = background
            // Text and styling are reapplied on every bind because a recycled view may still show
            // another message.
            TextViewBuilder(view.findViewById(R.id.tviTitle))
                .textString(item.mensaje)
                .textFont(Constants.EnumFonts.TTF_REGULAR)
                .textColor(R.color.colorGrayText)
                .textSize(14f)
        }
    }
}

/*
 * Inflates item_tenant for one configuration row. It shows the row's nombre and makes the whole
 * row call the listener with that entity.
 */
package pe.zaldeza.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.ConfigurationEntity

class ConfigurationViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_tenant, parent, false)) {
    /**
     * Nullable, so a layout without txtValue still binds. The text is skipped, but the click is
     * still set.
     */
    private val textView: TextView? = itemView.findViewById(R.id.txtValue)

    fun bind(configuration: ConfigurationEntity, clickListener: (ConfigurationEntity) -> Unit) {
        textView?.text = configuration.nombre
        itemView.setOnClickListener { clickListener(configuration) }
    }
}

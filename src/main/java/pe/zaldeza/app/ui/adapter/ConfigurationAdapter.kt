/*
 * A RecyclerView adapter that shows ConfigurationEntity rows and passes the tapped row's entity to
 * clickListener. Each row is drawn by a ConfigurationViewHolder.
 */
package pe.zaldeza.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.domain.model.ConfigurationEntity

class ConfigurationAdapter(val clickListener: (ConfigurationEntity) -> Unit) : RecyclerView.Adapter<ConfigurationViewHolder>() {

    /**
     * The list is public and mutable, and nothing here calls a notify method. Any code that
     * changes it must tell the adapter itself.
     */
    var list: ArrayList<ConfigurationEntity> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfigurationViewHolder {
        return ConfigurationViewHolder(LayoutInflater.from(parent.context), parent)
    }

    override fun onBindViewHolder(holder: ConfigurationViewHolder, position: Int) {
        holder.bind(list[position], clickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}

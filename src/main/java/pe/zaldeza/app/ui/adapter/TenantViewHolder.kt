/*
 * Shows one tenant's name and sets the row click again on each bind, so a recycled row always
 * reports the tenant it currently displays.
 */
package pe.zaldeza.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.TenantEntity

class TenantViewHolder(inflater: LayoutInflater, parent:ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_tenant, parent, false)) {

    private var textView: TextView? = itemView.findViewById(R.id.txtValue)

    fun bind(tenant: TenantEntity, clickListener: (TenantEntity) -> Unit) {
        textView?.text = tenant.nombre
        itemView.setOnClickListener { clickListener(tenant) }
    }
}

/*
 * Lists tenants by name in TenantViewHolder rows and reports the tapped tenant through the
 * listener given at construction.
 */
package pe.zaldeza.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.domain.model.TenantEntity

class TenantAdapter (val clickListener: (TenantEntity) -> Unit) :
    RecyclerView.Adapter<TenantViewHolder>() {

    /**
     * Both the count and binding read this list directly, so whoever changes it must call the
     * adapter's notify methods.
     */
    var list: ArrayList<TenantEntity> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TenantViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TenantViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: TenantViewHolder, position: Int) {
        holder.bind(list[position], clickListener)

    }

    override fun getItemCount(): Int = list.size
}

/*
 * Holds one row inflated from item_user_share and fills its name and email views from a
 * ShareFormUserRequest.
 */
package pe.zaldeza.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pe.zaldeza.app.R
import pe.zaldeza.app.domain.ro.request.ShareFormUserRequest

class UserViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_user_share, parent, false)) {

    /**
     * Views are looked up once per holder and kept nullable, so bind skips any view the layout
     * lacks.
     */
    private var txtName: TextView? = itemView.findViewById(R.id.txtName)
    private var txtEmail: TextView? = itemView.findViewById(R.id.txtEmail)
    private var btnDelete: ImageView? = itemView.findViewById(R.id.btnDelete)

    fun bind(item: ShareFormUserRequest, position: Int, clickListener: (item: ShareFormUserRequest, position: Int) -> Unit) {
        txtName?.text = item.nombre
        txtEmail?.text = item.email
        // The lambda captures the position given at bind time, so a tap reports that index.
        btnDelete?.setOnClickListener { clickListener(item, position) }
    }
}

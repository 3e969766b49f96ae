/*
 * Shows ShareFormUserRequest items in a RecyclerView. onCreateViewHolder inflates a UserViewHolder
 * per row, and onBindViewHolder binds each item with its position and the constructor's
 * clickListener, which the holder wires to the row's delete button.
 */
package pe.zaldeza.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pe.zaldeza.app.domain.ro.request.ShareFormUserRequest

class UserAdapter(
    val clickListener : (item: ShareFormUserRequest, position: Int) -> Unit
): RecyclerView.Adapter<UserViewHolder>() {

    private var list: ArrayList<ShareFormUserRequest> = ArrayList()

    /**
     * Keeps the caller's ArrayList itself, not a copy, and getItemCount and onBindViewHolder read
     * from it.
     */
    fun setList(list: ArrayList<ShareFormUserRequest>) {
        this.list = list
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UserViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return UserViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item, position, clickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

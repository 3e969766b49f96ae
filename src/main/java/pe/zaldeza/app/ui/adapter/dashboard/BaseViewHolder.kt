/*
 * Generic RecyclerView holder whose subclasses fill their row from one item of type T.
 */
package pe.zaldeza.app.ui.adapter.dashboard

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}

/*
 * Lists FormEntity rows through FormViewHolder. The context and two callbacks are passed to each
 * bind: one for a row tap and one for sharing, and the holder decides where each is attached.
 */
package pe.zaldeza.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.domain.model.FormEntity

class FormAdapter(val context: Context, val clickListener: (FormEntity) -> Unit,
                  val shareClickListener: (FormEntity) -> Unit) :
        RecyclerView.Adapter<FormViewHolder>() {


    /**
     * Replacing or changing this list does not notify the adapter. The caller must refresh the
     * RecyclerView itself.
     */
    var list: ArrayList<FormEntity> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormViewHolder {
        return FormViewHolder(LayoutInflater.from(parent.context), parent)
    }

    override fun onBindViewHolder(holder: FormViewHolder, position: Int) {
        holder.bind(context, list[position], clickListener, shareClickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

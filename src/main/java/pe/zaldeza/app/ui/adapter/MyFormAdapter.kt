/*
 * Lists the user's saved forms and hands every row the adapter's context plus four callbacks:
 * view, edit, delete and upload. All four are stored once here and passed again on each bind.
 */
package pe.zaldeza.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.domain.model.MyFormEntity

class MyFormAdapter(
    val context: Context,
    val viewClickListener: (MyFormEntity) -> Unit,
    val editClickListener: (MyFormEntity) -> Unit,
    val deleteClickListener: (MyFormEntity) -> Unit,
    val uploadClickListener: (MyFormEntity) -> Unit
) : RecyclerView.Adapter<MyFormViewHolder>() {

    /**
     * Row positions index straight into this list; callers replace or change it and must notify
     * the adapter themselves, because nothing here does.
     */
    var list: ArrayList<MyFormEntity> = arrayListOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyFormViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MyFormViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: MyFormViewHolder, position: Int) {
        val entity : MyFormEntity = list[position]
        holder.bind(context, entity, viewClickListener, editClickListener, deleteClickListener, uploadClickListener)

    }

    override fun getItemCount(): Int = list.size
}

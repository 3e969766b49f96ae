/*
 * Lists users who can be picked, marking a picked user with a check drawable on the name.
 * Selection lives in each UserShare's isSelected flag. A tap clears every flag and every recorded
 * name view, then toggles only the tapped user and reports it through itemClickListener. After any
 * tap, at most the tapped user stays selected, and getSelect reads the flags back.
 */
package pe.zaldeza.app.ui.adapter.workflow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.workflow.UserShare
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.onClick
import pe.zaldeza.app.util.style.TextViewBuilder

class UserShareAdapter: RecyclerView.Adapter<UserShareAdapter.UserShareHolder>() {
    var arrayUser: List<UserShare> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Collects the name view from each bind so cleanSelect can remove every check mark. A view is
     * added on every bind, so one recycled view can appear several times.
     */
    private val textViewList: ArrayList<TextView> = ArrayList()
    /**
     * This must be assigned before any row is tapped, since it is lateinit and invoked directly.
     */
    lateinit var itemClickListener: (Int,UserShare)-> Unit
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserShareHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_text, parent, false)
        return UserShareHolder(view)
    }

    override fun getItemCount(): Int {
        return  arrayUser.size
    }

    override fun onBindViewHolder(holder: UserShareHolder, position: Int) {
        val item = arrayUser[position]
        textViewList.add(holder.itemView.findViewById(R.id.tviName))
        holder.bindUserShare(item)
        holder.itemView.onClick {
            // The flag is read before cleanSelect resets it, so the tap knows whether it is
            // deselecting or selecting.
            holder.optionSelected = item.isSelected
            cleanSelect()
            when{
                holder.optionSelected ->{
                    holder.itemView.findViewById<TextView>(R.id.tviName)
                        .setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
                    holder.optionSelected = false
                }
                holder.optionSelected.not() ->{
                    holder.itemView.findViewById<TextView>(R.id.tviName)
                        .setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_done_select,0)
                    holder.optionSelected = true
                }
            }
            // The flag is written back after cleanSelect, so only this user can remain selected.
            // The position used here is the one captured when the row was bound.
            arrayUser[position].isSelected = holder.optionSelected
            itemClickListener(position,item)
        }

    }
    /**
     * Builds a new list of the users whose flag is set. After any tap it holds zero or one user.
     */
    fun getSelect():ArrayList<UserShare>{
        val selectUser: ArrayList<UserShare> = ArrayList()
        arrayUser.forEach {
            if (it.isSelected)
                selectUser.add(it)
        }
        return selectUser
    }
    private fun cleanSelect(){
        textViewList.forEach {
            it.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        }
        arrayUser.forEach {
            it.isSelected = false
        }
    }

    class UserShareHolder(private val view: View):RecyclerView.ViewHolder(view){
        var optionSelected: Boolean = false
        fun bindUserShare(user: UserShare){
            optionSelected = user.isSelected
            TextViewBuilder(view.findViewById(R.id.tviName))
                .textString(user.nombre)
                .textFont(Constants.EnumFonts.TTF_REGULAR)
                .textColor(R.color.colorBlacktext)
                .textSize(14f)
            view.findViewById<TextView>(R.id.tviName)
                .setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
            if (user.isSelected)
                view.findViewById<TextView>(R.id.tviName)
                    .setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_done_select,0)
        }
    }
}

/*
 * Binds one saved-form row: start date, user name, a title prefixed with the tenant name, an icon
 * loaded through Picasso, and four image buttons, each wired to its own callback with the same
 * entity. Listeners are set again on every bind, so a recycled row always acts on the entity it is
 * showing.
 */
package pe.zaldeza.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.MyFormEntity

class MyFormViewHolder(inflater: LayoutInflater, parent:ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_my_form, parent, false)) {

    private var txtDate: TextView? = itemView.findViewById(R.id.txtDate)
    private var txtUser: TextView? = itemView.findViewById(R.id.txtUser)
    private var txtStatus: TextView? = itemView.findViewById(R.id.txtStatus)
    private var txtTitle: TextView? = itemView.findViewById(R.id.txtTitle)
    private var imgValue: ImageView? = itemView.findViewById(R.id.imgValue)
    private var ibtnView: ImageButton? = itemView.findViewById(R.id.ibtnView)
    private var ibtnEdit: ImageButton? = itemView.findViewById(R.id.ibtnEdit)
    private var ibtnDelete: ImageButton? = itemView.findViewById(R.id.ibtnDelete)
    private var ibtnUpload: ImageButton? = itemView.findViewById(R.id.ibtnUpload)
    fun bind(context: Context, myForm: MyFormEntity, viewClickListener: (MyFormEntity) -> Unit,
             editClickListener: (MyFormEntity) -> Unit,
             deleteClickListener: (MyFormEntity) -> Unit,
             syncClickListener: (MyFormEntity) -> Unit
        ) {
        txtDate?.text =  " " + myForm.start_date
        txtUser?.text = " " + myForm.name_user
        // The tenant name goes in parentheses before the title, so tenant North and title Survey
        // show as "(North) Survey".
        txtTitle?.text = "("+myForm.name_tenant+") " + myForm.titulo

        // If building the request throws, any request still bound to this image view is cancelled
        // and the image cleared, so the row shows no leftover icon.
        try {
            Picasso.get().load(myForm.icono).into(imgValue)
        } catch (e: Exception) {
            imgValue?.let { Picasso.get().cancelRequest(it) }
            imgValue?.setImageDrawable(null)
        }

        ibtnView!!.setOnClickListener { viewClickListener(myForm) }
        ibtnEdit!!.setOnClickListener { editClickListener(myForm) }
        ibtnDelete!!.setOnClickListener { deleteClickListener(myForm) }
        // The upload button calls the callback named syncClickListener here, which the adapter
        // passes in as its uploadClickListener.
        ibtnUpload!!.setOnClickListener { syncClickListener(myForm) }

    }
}

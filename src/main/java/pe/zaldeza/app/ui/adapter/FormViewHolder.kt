/*
 * Binds a form card with its title, short description and an area icon loaded through Picasso. The
 * whole card and the share icon each carry their own callback, and both callbacks receive the same
 * form.
 */
package pe.zaldeza.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.FormEntity

class FormViewHolder(inflater: LayoutInflater, parent:ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_form, parent, false)) {

    private var txtValue: TextView? = itemView.findViewById(R.id.txtValue)
    private var imgValue: ImageView? = itemView.findViewById(R.id.imgValue)
    private var ivShare: ImageView? = itemView.findViewById(R.id.ivShare)
    private var txtDescription: TextView? = itemView.findViewById(R.id.txtDescription)
    fun bind(context: Context, form: FormEntity, clickListener: (FormEntity) -> Unit , shareClickListener: (FormEntity) -> Unit) {
        txtValue?.text = form.titulo
        txtDescription?.text = form.short_description
        // A null structure or area makes the non-null assertions throw before any load starts. The
        // catch cancels any request still bound to this image view and clears it, so a recycled
        // card does not show another form's icon.
        try {
            Picasso.get().load(form.structure!!.area!!.icono).into(imgValue)
        } catch (e: Exception) {
            imgValue?.let { Picasso.get().cancelRequest(it); it.setImageDrawable(null) }
        }

        itemView.setOnClickListener { clickListener(form) }
        ivShare!!.setOnClickListener {shareClickListener(form)}
    }
}

/*
 * Binds one form card: the area icon loaded through Glide, the title, an optional short
 * description and a share label. Taps on the card and on the share label go to two separate
 * callbacks that the caller passes to bind. Nothing is kept in the holder between binds.
 */
package pe.zaldeza.app.ui.adapter.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pe.zaldeza.app.R
import pe.zaldeza.app.domain.model.FormEntity
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.onClick
import pe.zaldeza.app.util.style.TextViewBuilder

/**
 * Inflates item_ezform itself and uses parent only for layout parameters, without attaching to it.
 */
class EZFormViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_ezform, parent, false)) {
    fun bind(
            form: FormEntity,
            clickListener: (FormEntity) -> Unit,
            shareClickListener: (FormEntity) -> Unit
    ) {

        // The placeholder shows while the icon loads and again if loading fails. structure and
        // area must be non-null, or the !! throws before loading starts.
        Glide.with(itemView.context)
                .load(form.structure!!.area!!.icono)
                .placeholder(R.drawable.placeholder_imagen)
                .error(R.drawable.placeholder_imagen)
                .into(itemView.findViewById<ImageView>(R.id.iviProduct))

        val tviTitle = itemView.findViewById<TextView>(R.id.tviTitle)
        val tviHtml = itemView.findViewById<TextView>(R.id.tviShare)

        TextViewBuilder(tviTitle)
                .textString(form.titulo!!)
                .textFont(Constants.EnumFonts.TTF_SEMI_BOLD)
                .textColor(R.color.colorBlacktext)
                .textSize(12f)


        // Only font, colour and size are applied to the share label; its text is not set here.
        TextViewBuilder(tviHtml)
                .textFont(Constants.EnumFonts.TTF_BOLD)
                .textColor(R.color.colorAccent)
                .textSize(12f)


        // Visibility is set in both branches because the holder is reused. A card without a
        // description must hide a view that an earlier form made visible.
        if (form.short_description.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tviDescription).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tviDescription).visibility = View.VISIBLE
            TextViewBuilder(itemView.findViewById(R.id.tviDescription))
                    .textString(form.short_description!!)
                    .textFont(Constants.EnumFonts.TTF_LIGHT)
                    .textColor(R.color.colorGrayText)
                    .textSize(14f)
        }

        itemView.onClick {
            clickListener.invoke(form)
        }
        // The share label has its own listener, so tapping it calls shareClickListener instead of
        // the card's clickListener.
        tviHtml.onClick {
            shareClickListener.invoke(form)
        }
    }
}

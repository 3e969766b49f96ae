/*
 * Shows form images, each given as a string that is either a web URL or a local file path. Setting
 * arrayImage redraws every row, and onBindViewHolder binds each string through FormGalleryHolder.
 * When a listener exists, it also wires the row's delete label to hand that same string back. The
 * holder loads URLs with Glide into a target it keeps, and decodes anything else from disk
 * synchronously. onlyView turns rows into read-only previews with no delete label.
 */
package pe.zaldeza.app.ui.adapter.form

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import pe.zaldeza.app.R
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.isExpresionValid
import pe.zaldeza.app.util.onClick
import pe.zaldeza.app.util.style.TextViewBuilder

class EZFormGalleryAdapter(
    private val onlyView: Boolean,
    private val listener: ((String) -> Unit)? = null
) : RecyclerView.Adapter<EZFormGalleryAdapter.FormGalleryHolder>() {


    var arrayImage: List<String> = arrayListOf<String>()
        set(value) {
            // Each assignment redraws all rows through notifyDataSetChanged; edits made inside the
            // current list without reassigning it are not shown until something else notifies the
            // adapter.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormGalleryHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_image_gallery, parent, false)
        return FormGalleryHolder(itemView)
    }

    override fun getItemCount(): Int {
        return this.arrayImage.size
    }

    override fun onBindViewHolder(holder: FormGalleryHolder, position: Int) {
        val image = this.arrayImage.get(position)
        holder.bindNotification(image, this.onlyView)
        // With no listener, no click handler is set here; with one, a click on tviDelete passes
        // the image string bound at this position, path or URL alike.
        this.listener?.let {
            val text = holder.itemView.findViewById<TextView>(R.id.tviDelete)
            onClick(text, action = {
                it(image)
            })
        }
    }

    class FormGalleryHolder(
        private val view: View,
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Pending Glide request for this row, kept so that the next bind can cancel it.
         */
        private var target: CustomTarget<Bitmap>? = null

        fun bindNotification(image: String, onlyView: Boolean) {
            if (onlyView) {
                // Moves the guideline to 100% of the parent and hides the delete label, so a
                // read-only row offers no delete action.
                this.itemView.findViewById<Guideline>(R.id.gLine).setGuidelinePercent(1f)
                this.itemView.findViewById<TextView>(R.id.tviDelete).visibility = View.GONE
            }
            TextViewBuilder(this.itemView.findViewById<TextView>(R.id.tviDelete))
                .textColor(R.color.colorBlacktext)
                .textSize(12f)
                .textFont(Constants.EnumFonts.TTF_LIGHT)
            // Clearing the previous target first stops an earlier, slower request from drawing its
            // bitmap into a row that has since been recycled for another string.
            Glide.with(this.itemView.context).clear(this.target)
            this.target = null
            // Only strings that match this http or https URL pattern go to Glide; a local file
            // path has no such scheme and falls to the else branch.
            if (image.isExpresionValid("https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%.\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%\\+.~#?&//=]*)")) {
                this.target = Glide.with(this.itemView.context)
                    .asBitmap()
                    .load(image)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            this@FormGalleryHolder.itemView.findViewById<ImageView>(R.id.iviPhotoGallery)
                                .setImageBitmap(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            } else {
                // decodeFile runs on the main thread and returns null for a missing or undecodable
                // file, and setting that null leaves the ImageView empty.
                val myBitmap = BitmapFactory.decodeFile(image)
                this.itemView.findViewById<ImageView>(R.id.iviPhotoGallery)
                    .setImageBitmap(myBitmap)
            }

        }
    }


}

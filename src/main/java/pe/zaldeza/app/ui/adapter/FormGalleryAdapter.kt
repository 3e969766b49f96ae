/*
 * Shows a gallery of images loaded from file paths. An optional listener receives the path when an
 * item's delete label is tapped. Assigning arrayImage redraws the whole list. When onlyView is
 * true, each holder hides its delete label and moves its guideline to the edge, so the item is
 * view only.
 */
package pe.zaldeza.app.ui.adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import pe.zaldeza.app.R
import pe.zaldeza.app.util.onClick

class FormGalleryAdapter(private val onlyView: Boolean,
                         private val listener: ((String) -> Unit)? = null) : RecyclerView.Adapter<FormGalleryAdapter.FormGalleryHolder>() {

    /**
     * The setter calls notifyDataSetChanged, so assigning a new list rebinds every visible item.
     */
    var arrayImage: List<String> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormGalleryAdapter.FormGalleryHolder {
        return FormGalleryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_image_gallery, parent, false))
    }

    override fun getItemCount(): Int {
        return arrayImage.size
    }

    override fun onBindViewHolder(holder: FormGalleryHolder, position: Int) {
        val data = arrayImage[position]
        holder.bindNotification(data, onlyView)
        // The delete click is wired only when a listener was given. The closure captures this
        // position's path, so a tap reports the image that was bound.
        if (listener != null)
            holder.itemView.findViewById<TextView>(R.id.tviDelete).onClick {
                listener.invoke(data)
            }
    }


    class FormGalleryHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bindNotification(image: String, onlyView: Boolean) {

            itemView.apply {
                if (onlyView) {
                    // A guideline percent of 1.0 moves the guideline to the far edge of the
                    // parent, giving the space it marked off to the image.
                    findViewById<Guideline>(R.id.gLine).apply {
                        setGuidelinePercent(1.0F)
                    }
                    findViewById<TextView>(R.id.tviDelete).apply {
                        visibility = View.GONE
                    }
                }
                findViewById<ImageView>(R.id.iviPhotoGallery).apply {
                    // The string is treated as a file path. decodeFile returns null when the file
                    // cannot be decoded, and setImageBitmap(null) then shows no image.
                    val bitmap = BitmapFactory.decodeFile(image)
                    setImageBitmap(bitmap)
                }


            }
        }
    }

}

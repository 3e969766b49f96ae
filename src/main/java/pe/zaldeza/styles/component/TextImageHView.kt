package pe.zaldeza.styles.component

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide

import pe.zaldeza.styles.R
import pe.zaldeza.styles.builder.TextViewBuilder
import pe.zaldeza.styles.enum_.EnumFonts

/**
 * Only usable from XML, since attrs is non-null. The title and image come from the TextImageHView
 * styleable attributes.
 */
class TextImageHView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    init {
        // Inflates into this view first, so tviTitle and iviImageH exist before the lookups below.
        inflate(context, R.layout.view_image_text_h, this)

        // Get's all properties and styles.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TextImageHView)
        // Sets correctly the properties and styles.
        findViewById<TextView>(R.id.tviTitle).text = typedArray.getString(R.styleable.TextImageHView_title)
        // If the attribute is not set, the getter returns null and the view is left without a
        // drawable.
        findViewById<ImageView>(R.id.iviImageH).setImageDrawable(typedArray.getDrawable(R.styleable.TextImageHView_image))

        //Close TypedAttay to save memory.
        typedArray.recycle()
    }

    // Here is where you can call action or modify the view from the outside of the  fragment or activity.
    fun initializeUI(title: String, image: String) {
        // Replaces the title set from XML. The image string is loaded by Glide, and
        // placeholder_imagen is shown while it loads and if loading fails.
        TextViewBuilder(findViewById<TextView>(R.id.tviTitle), this.context)
            .textString(title)
            .textFont(EnumFonts.TTF_BOLD)
            .textColor(R.color.colorAccent)
            .textSize(20f)
            .setDynamicFont(16, 20)
        Glide.with(this.context)
            .load(image)
            .placeholder(R.drawable.placeholder_imagen)
            .error(R.drawable.placeholder_imagen)
            .into(findViewById<ImageView>(R.id.iviImageH))
    }
}

/*
 * Profile row view that inflates its item layout and, when XML attributes are present, sets the
 * title from the title attribute as semi-bold 13-size text in colorBlacktext. A view created in
 * code skips that styling. initializeUI still sets its title and left icon.
 */
package pe.zaldeza.styles.component

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import android.widget.LinearLayout

import pe.zaldeza.styles.R
import pe.zaldeza.styles.builder.TextViewBuilder
import pe.zaldeza.styles.enum_.EnumFonts

class ProfileItemView(context: Context, attributes: AttributeSet? = null): LinearLayout(context, attributes) {
    private val tviTitle get() = findViewById<TextView>(R.id.tviTitle)

    init {
        inflate(context, R.layout.view_profile_item, this)

        attributes?.let {

            val typedArray = context.obtainStyledAttributes(it, R.styleable.ProfileItemView)
            tviTitle.text = typedArray.getString(R.styleable.ProfileItemView_title)
            // The title read just above is set again through textString so the same chain can
            // apply font, color and scaled size in one pass.
            TextViewBuilder(
                tviTitle,
                context)
                .textString(
                    tviTitle.text.toString()
                )
                .textFont(EnumFonts.TTF_SEMI_BOLD)
                .textColor(R.color.colorBlacktext)
                .textSize(13f)
            typedArray.recycle()
        }
    }

    fun initializeUI(title: String, image: Int) {
        tviTitle.text = title
        // image is drawn on the left at its intrinsic size, and the zeros leave the top, right and
        // bottom without a drawable.
        tviTitle.setCompoundDrawablesWithIntrinsicBounds(image, 0, 0, 0)
    }

}

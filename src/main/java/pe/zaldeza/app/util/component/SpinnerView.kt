/*
 * Compound view that inflates a spinner layout and sets its title from the first XML attribute. It
 * also gives claSpinner a rounded GradientDrawable background and styles the title in regular 14
 * black text.
 */
package pe.zaldeza.app.util.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pe.zaldeza.app.R
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.style.TextViewBuilder
import pe.zaldeza.styles.util.setCornerRadius

/**
 * Here attrs is non-null, so the view can only be constructed with an attribute set.
 */
class SpinnerView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    init {

        inflate(context, R.layout.view_spinner, this)

        val styles = context.obtainStyledAttributes(attrs, R.styleable.SpinnerView)
        findViewById<TextView>(R.id.tviTitle).text = styles.getString(0)

        GradientDrawable().apply {
            this.setCornerRadius(15,0,0,0,0)
            findViewById<ConstraintLayout>(R.id.claSpinner).background = this
        }

        TextViewBuilder(findViewById<TextView>(R.id.tviTitle)).apply {
            // The title goes back through the builder with its own current text so the font, color
            // and size apply.
            textString(findViewById<TextView>(R.id.tviTitle).text.toString())
            textFont(Constants.EnumFonts.TTF_REGULAR)
            textColor(R.color.colorBlacktext)
            textSize(14f)
        }

        styles.recycle()

    }

}

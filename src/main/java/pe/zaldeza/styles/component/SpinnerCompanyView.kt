/*
 * Inflates a company-spinner layout into a ConstraintLayout and shows a title read from the title
 * XML attribute. setData later replaces that title and restyles it as bold, accent-colored,
 * size-18 text. The AttributeSet parameter is non-null, so the view must be built with attributes,
 * as it is during layout inflation.
 */
package pe.zaldeza.styles.component

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import pe.zaldeza.styles.R
import pe.zaldeza.styles.builder.TextViewBuilder
import pe.zaldeza.styles.enum_.EnumFonts

class SpinnerCompanyView(context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes) {
    private val tviSpinnerCompanyTitle get() = findViewById<TextView>(R.id.tviSpinnerCompanyTitle)

    init {
        inflate(context, R.layout.view_spinner_company, this)

        val typedArray = context.obtainStyledAttributes(attributes, R.styleable.SpinnerCompanyView)
        tviSpinnerCompanyTitle.text = typedArray.getString(R.styleable.SpinnerCompanyView_title)
        typedArray.recycle()
    }

    fun setData(title: String) {
        TextViewBuilder(tviSpinnerCompanyTitle, context)
            .textString(title)
            .textFont(EnumFonts.TTF_BOLD)
            .textColor(R.color.colorAccent)
            .textSize(18f)
    }

}

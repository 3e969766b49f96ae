/*
 * Compound view that inflates a title-and-description disclaimer layout and can fill both texts
 * from XML attributes. After construction, initializeEmptyDisclaimer replaces them with a fixed
 * empty-form title and a description picked by form state. Both texts are styled through
 * TextViewBuilder: bold 16 for the title, regular 14 for the body, both in gray.
 */
package pe.zaldeza.app.util.component

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pe.zaldeza.app.R
import pe.zaldeza.app.util.Constants
import pe.zaldeza.app.util.enum_.EnumEZFormState
import pe.zaldeza.app.util.style.TextViewBuilder

class DisclaimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    init {

        // Inflating first puts tviTitle and tviDescription into this view, so the lookups below
        // can find them.
        inflate(context, R.layout.view_disclaimer, this)

        // When there are no attributes, as when the view is built in code, the texts keep whatever
        // the layout defines.
        attrs?.also {
            val styles = context.obtainStyledAttributes(attrs, R.styleable.DisclaimerView)
            // Styleable index 1 holds the title, index 0 the description
            findViewById<TextView>(R.id.tviTitle).text = styles.getString(1)
            findViewById<TextView>(R.id.tviDescription).text = styles.getString(0)
            // The typed array is recycled once it has been read, as Android requires for
            // obtainStyledAttributes.
            styles.recycle()
        }

    }

    fun initializeEmptyDisclaimer(orderState: EnumEZFormState, complement: String = "") {

        var message = ""
        // The form state picks the description's string resource, which is applied to
        // tviDescription below.
        when(orderState) {
            EnumEZFormState.FORM_TEMPLATE -> message = resources.getString(R.string.form_template_disclaimer)
            EnumEZFormState.FORM_DRAFT -> message = resources.getString(R.string.form_draft_disclaimer)
            EnumEZFormState.FORM_PARTIAL_SYNC -> message = resources.getString(R.string.form_partial_sync_disclaimer)
            EnumEZFormState.FORM_FINISH -> message = resources.getString(R.string.form_partial_sync_disclaimer)
            EnumEZFormState.FORM_SYNC -> message = resources.getString(R.string.form_sync_disclaimer)
            EnumEZFormState.FORM_ALL -> message = resources.getString(R.string.form_all_disclaimer)
            EnumEZFormState.FORM_SHARED -> message = resources.getString(R.string.form_shared_disclaimer)
        }

        // The title ignores the state and shows the general empty-form string.
        TextViewBuilder(findViewById<TextView>(R.id.tviTitle)).apply {
            textInt(R.string.general_empty_form)
            textFont(Constants.EnumFonts.TTF_BOLD)
            textSize(16F)
            textColor(R.color.colorGrayText)
        }

        TextViewBuilder(findViewById<TextView>(R.id.tviDescription)).apply {
            textString(message)
            textFont(Constants.EnumFonts.TTF_REGULAR)
            textSize(14F)
            textColor(R.color.colorGrayText)
        }

    }

}

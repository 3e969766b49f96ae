/*
 * Applies text and style settings to a RadioButton through chained calls; each method sets one
 * property on the wrapped button right away and returns the builder itself, so no final build step
 * is needed.
 */
package pe.zaldeza.app.util.style

import android.widget.RadioButton

import androidx.core.content.res.ResourcesCompat

import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.util.AppUtils
import pe.zaldeza.app.util.Constants

class RadioButtonBuilder(private val radio: RadioButton) {
    fun textInt(text: Int): RadioButtonBuilder {
        // text is a string resource id, looked up through the application-wide resources rather
        // than the button's context.
        radio.text = ZaldeZaApplication.resourses.getString(text)
        return this
    }

    fun textString(text: String): RadioButtonBuilder {
        radio.text = text
        return this
    }

    fun textSize(size: Float): RadioButtonBuilder {
        radio.textSize = size * AppUtils.sizeFactor
        return this
    }

    fun textColor(color: Int): RadioButtonBuilder {
        radio.setTextColor(ResourcesCompat.getColor(ZaldeZaApplication.resourses, color, null))
        return this
    }

    fun textFont(font: Constants.EnumFonts): RadioButtonBuilder {
        radio.setTypeface(
            ResourcesCompat.getFont(
                radio.context,
                font.value
            )
        )
        return this
    }
}

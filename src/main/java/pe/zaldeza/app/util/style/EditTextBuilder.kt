/*
 * Wraps an EditText in a fluent builder: each method changes the widget at once and returns the
 * same builder, so calls chain in any order and a repeated call overwrites the earlier value.
 */
package pe.zaldeza.app.util.style

import android.widget.EditText

import androidx.core.content.res.ResourcesCompat

import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.util.AppUtils
import pe.zaldeza.app.util.Constants

class EditTextBuilder(private val editText: EditText) {

    fun textSize(size: Float): EditTextBuilder {
        // The size is scaled by the shared factor before being applied in sp, so 14 with a factor
        // of 1.5 becomes 21sp.
        editText.textSize = size * AppUtils.sizeFactor
        return this
    }

    fun textInputType(inputType: Int): EditTextBuilder {
        editText.inputType = inputType
        return this
    }

    fun textHint(hint: String): EditTextBuilder {
        editText.hint = hint
        return this
    }

    fun textColor(color: Int): EditTextBuilder {
        editText.setTextColor(ResourcesCompat.getColor(ZaldeZaApplication.resourses, color, null))
        return this
    }

    fun textFont(font: Constants.EnumFonts): EditTextBuilder {
        editText.setTypeface(
            ResourcesCompat.getFont(
                editText.context,
                font.value
            )
        )
        return this
    }
}

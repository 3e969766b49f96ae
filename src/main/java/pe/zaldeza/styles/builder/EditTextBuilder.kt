/*
 * Chains text size, input type, hint, color and font onto one EditText, changing it on each call
 * and returning the same builder. Colors are resource ids, and sizes are scaled by AppUtils'
 * sizeFactor.
 */
package pe.zaldeza.styles.builder

import android.content.Context
import android.widget.EditText

import androidx.core.content.res.ResourcesCompat

import pe.zaldeza.styles.enum_.EnumFonts
import pe.zaldeza.styles.util.AppUtils

class EditTextBuilder(private val editText: EditText,
                      private val context: Context) {

    fun textSize(size: Float): EditTextBuilder {
        editText.textSize = size * AppUtils(context).sizeFactor
        return this
    }

    fun textInputType(inputType: Int): EditTextBuilder {
        // inputType takes InputType flag combinations, such as TYPE_CLASS_TEXT or
        // TYPE_CLASS_NUMBER, and these also choose which soft keyboard appears.
        editText.inputType = inputType
        return this
    }

    fun textHint(hint: String): EditTextBuilder {
        editText.hint = hint
        return this
    }

    fun textColor(color: Int): EditTextBuilder {
        editText.setTextColor(ResourcesCompat.getColor(context.resources, color, null))
        return this
    }

    fun textFont(font: EnumFonts): EditTextBuilder{
        val mediumTypeface = ResourcesCompat.getFont(editText.context,font.value)
        editText.typeface = mediumTypeface
        return this
    }
}

/*
 * Chains text, size, alignment, partial bolding, color, auto-sizing and font onto one TextView,
 * changing it at once and returning the same builder. Call order matters where a step reads the
 * current text. textBoldPartLikeWhatsApp rebuilds from textView.text, so it must come after
 * textString, and a later textString replaces its result. Colors are resource ids, and explicit
 * sizes go through AppUtils' sizeFactor.
 */
package pe.zaldeza.styles.builder

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import pe.zaldeza.styles.enum_.EnumFonts
import pe.zaldeza.styles.util.AppUtils

class TextViewBuilder(private val textView: TextView,
                      private val context: Context) {

    fun textString(text: String): TextViewBuilder {
        textView.text = text
        return this
    }

    fun textSize(size: Float): TextViewBuilder {
        textView.textSize = size * AppUtils(context).sizeFactor
        return this
    }

    fun textAligment(gravity: Int): TextViewBuilder {
        // gravity takes Gravity constants, which can be combined; for example,
        // Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL.
        textView.gravity = gravity
        return this
    }

    fun textBoldPart(bold: String): TextViewBuilder {
        AppUtils(context).boldPartText(
            textView,
            arrayOf(bold)
        )
        return this
    }

    fun textBoldPartLikeWhatsApp(): TextViewBuilder {
        // The current text is turned into a plain String first, so any spans it already had are
        // dropped before the returned text is set.
        textView.text = AppUtils(context).makeSectionOfTextBold(textView.text.toString())
        return this
    }

    fun textColor(color: Int): TextViewBuilder {
        textView.setTextColor(ResourcesCompat.getColor(context.resources, color, null))
        return this
    }

    // Auto-sizing needs API 26; older devices fall back to the maximum size
    fun setDynamicFont(minTextSize: Int, maxTextSize: Int): TextViewBuilder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Auto-sizing moves in steps of 2 sp between the bounds; for example, 12 and 20 allow
            // 12, 14, 16, 18 and 20.
            textView.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, 2, TypedValue.COMPLEX_UNIT_SP)
        } else {
            // The fallback goes through textSize, so maxTextSize is also multiplied by sizeFactor,
            // while the auto-size bounds above are used unscaled.
            textSize(maxTextSize.toFloat())
        }
        return this
    }

    fun textFont(font: EnumFonts): TextViewBuilder{
        val mediumTypeface = ResourcesCompat.getFont(textView.context,font.value)
        textView.typeface = mediumTypeface
        return this
    }
}

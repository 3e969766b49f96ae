package pe.zaldeza.app.util.style

import android.os.Build
import android.util.TypedValue
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.util.AppUtils
import pe.zaldeza.app.util.Constants

/**
 * The app's copy of the styles TextViewBuilder: calls apply to the view at once and return this,
 * so they chain. Colours and texts given as Int are resource ids.
 */
class TextViewBuilder(private val textView: TextView) {

    fun textString(text: String): TextViewBuilder {
        textView.text = text
        return this
    }

    fun textInt(text: Int): TextViewBuilder {
        textView.text = ZaldeZaApplication.resourses.getString(text)
        return this
    }

    fun textSize(size: Float): TextViewBuilder {
        textView.textSize = size * AppUtils.sizeFactor
        return this
    }

    fun textAligment(gravity: Int): TextViewBuilder {
        textView.gravity = gravity
        return this
    }

    fun textBoldPart(bold: String): TextViewBuilder {
        AppUtils.boldPartText(textView, arrayOf(bold))
        return this
    }

    fun textBoldPartLikeWhatsApp(): TextViewBuilder {
        textView.text = AppUtils.makeSectionOfTextBold(textView.text.toString())
        return this
    }

    fun textColor(color: Int): TextViewBuilder {
        textView.setTextColor(ResourcesCompat.getColor(ZaldeZaApplication.resourses, color, null))
        return this
    }

    // Auto-sizing needs API 26; older devices fall back to the maximum size
    fun setDynamicFont(minTextSize: Int, maxTextSize: Int): TextViewBuilder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textView.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, 2, TypedValue.COMPLEX_UNIT_SP)
        } else {
            textSize(maxTextSize.toFloat())
        }
        return this
    }

    fun textFont(font: Constants.EnumFonts): TextViewBuilder {
        textView.typeface = ResourcesCompat.getFont(textView.context, font.value)
        return this
    }
}

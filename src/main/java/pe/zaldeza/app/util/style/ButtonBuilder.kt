package pe.zaldeza.app.util.style

import android.graphics.drawable.GradientDrawable
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import pe.zaldeza.app.application.ZaldeZaApplication
import pe.zaldeza.app.util.AppUtils
import pe.zaldeza.app.util.Constants
import pe.zaldeza.styles.util.setCornerRadius

/**
 * The app's copy of the styles ButtonBuilder: calls apply at once and return this. Colours and
 * texts given as Int are resource ids.
 */
class ButtonBuilder(private val button: Button) {

    fun textString(text: String): ButtonBuilder {
        button.text = text
        return this
    }

    fun textInt(text: Int): ButtonBuilder {
        button.text = ZaldeZaApplication.resourses.getString(text)
        return this
    }

    fun textSize(size: Float): ButtonBuilder {
        button.textSize = size * AppUtils.sizeFactor
        return this
    }

    fun textColor(color: Int): ButtonBuilder {
        button.setTextColor(ResourcesCompat.getColor(ZaldeZaApplication.resourses, color, null))
        return this
    }

    // Replaces the whole background, so border() and background() overwrite each other.
    fun border(size: Int, color: Int): ButtonBuilder {
        val gd = GradientDrawable()
        gd.setCornerRadius(16f, 0, 0, 0, 0)
        gd.setStroke(size, ResourcesCompat.getColor(ZaldeZaApplication.resourses, color, null))
        button.background = gd
        return this
    }

    fun textFont(font: Constants.EnumFonts): ButtonBuilder {
        button.typeface = ResourcesCompat.getFont(button.context, font.value)
        return this
    }

    // A radius of 0 treats color as a drawable resource; otherwise a rounded shape is filled with the color
    fun background(color: Int, radius: Float = 0f): ButtonBuilder {
        if (radius == 0f) {
            button.background = ContextCompat.getDrawable(button.context, color)
        } else {
            val gd = GradientDrawable()
            gd.setCornerRadius(radius, 0, 0, 0, 0)
            gd.setColor(ResourcesCompat.getColor(ZaldeZaApplication.resourses, color, null))
            button.background = gd
        }
        return this
    }
}

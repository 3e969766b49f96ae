/*
 * Applies text, size, color, font, border and background settings to one existing Button through
 * chained calls. Each call changes the button at once and returns the same builder. Color
 * arguments are resource ids resolved through the builder's context resources, and text sizes are
 * scaled by AppUtils' sizeFactor. border and background each replace the button's whole
 * background, so whichever runs last decides what is drawn.
 */
package pe.zaldeza.styles.builder

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import pe.zaldeza.styles.enum_.EnumFonts
import pe.zaldeza.styles.util.AppUtils
import pe.zaldeza.styles.util.setCornerRadius

class ButtonBuilder(private val button: Button,
                    private val context: Context) {


    fun textString(text: String): ButtonBuilder {
        button.text = text
        return this
    }

    fun textSize(size: Float): ButtonBuilder {
        // The requested size is multiplied by sizeFactor before it is set, and TextView's textSize
        // setter reads it as sp; for example, 14f with a factor of 1.5 gives 21 sp.
        button.textSize = size * AppUtils(context).sizeFactor
        return this
    }

    fun textColor(color: Int): ButtonBuilder {
        button.setTextColor(ResourcesCompat.getColor(context.resources, color, null))
        return this
    }


    fun border(size: Int, color: Int): ButtonBuilder {
        val gd = GradientDrawable()
        gd.setCornerRadius(16f, 0, 0, 0, 0)
        // The stroke width given to GradientDrawable.setStroke is in pixels, not dp, and the color
        // id is resolved to a color before use.
        gd.setStroke(size,  ResourcesCompat.getColor(context.resources, color, null))
        button.background = gd
        return this
    }

    fun textFont(font: EnumFonts): ButtonBuilder{
        // font.value is passed as a font resource id and loaded through button.context, not the
        // context the builder holds.
        val mediumTypeface = ResourcesCompat.getFont(button.context,font.value)
        button.typeface = mediumTypeface
        return this
    }

    // A radius of 0 treats color as a drawable resource; otherwise a rounded shape is filled with the color
    fun background(color: Int, radius: Float = 0f): ButtonBuilder {
        return if(radius == 0f){
            button.background = ContextCompat.getDrawable(button.context,color)
            this
        } else {
            val gd = GradientDrawable()
            gd.setCornerRadius(radius, 0, 0, 0, 0)
            gd.setColor(ResourcesCompat.getColor(context.resources, color, null))
            button.background = gd
            this
        }
    }



}

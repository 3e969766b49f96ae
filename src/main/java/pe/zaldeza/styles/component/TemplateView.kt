/*
 * Selectable tile that inflates a template layout, shows the drawable from its image attribute and
 * redraws its look whenever state is assigned. The state setter stores the value and then calls
 * behaviorTemplate. That method builds a new rounded GradientDrawable with a fill, a stroke and an
 * image tint for the chosen state and makes it the view's background.
 */
package pe.zaldeza.styles.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import pe.zaldeza.styles.R
import pe.zaldeza.styles.util.setCornerRadius
import pe.zaldeza.styles.util.setTint

class TemplateView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val iviTemplate get() = findViewById<ImageView>(R.id.iviTemplate)

    var state = EnumTemplateState.TEMPLATE_UNSELECTED
        set(value) {
            field = value
            behaviorTemplate(value)
        }

    init {
        inflate(context, R.layout.view_template, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TemplateView)
        iviTemplate.setImageDrawable(typedArray.getDrawable(R.styleable.TemplateView_image))
        // Assigning through the setter applies the unselected look at once, because the property
        // initializer only stores the value and does not run the setter. This has to come after
        // inflate, since behaviorTemplate tints iviTemplate.
        state = EnumTemplateState.TEMPLATE_UNSELECTED
        typedArray.recycle()
    }

    private fun behaviorTemplate(state: EnumTemplateState) {
        // A new drawable is built on every state change, so no background instance is changed in
        // place.
        val gd = GradientDrawable()
        gd.setCornerRadius(16, 0, 0, 0, 0)

        when (state) {

            EnumTemplateState.TEMPLATE_SELECTED ->{
                gd.setColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
                // Stroke widths are in pixels. The selected state uses colorPrimary for both fill
                // and stroke, so its 5-pixel border matches the fill, while the unselected state
                // uses a separate form-gray border.
                gd.setStroke(5, ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
                iviTemplate.setTint(R.color.colorWhite)
            }
            EnumTemplateState.TEMPLATE_UNSELECTED ->{
                gd.setColor(ResourcesCompat.getColor(resources, R.color.colorGrayBottom, null))
                gd.setStroke(5, ResourcesCompat.getColor(resources, R.color.colorGrayForm, null))
                iviTemplate.setTint(R.color.colorGrayText)
            }
        }

        background = gd
    }

    enum class EnumTemplateState{
        TEMPLATE_SELECTED,
        TEMPLATE_UNSELECTED
    }
}

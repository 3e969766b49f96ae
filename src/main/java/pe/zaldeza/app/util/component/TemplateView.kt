/*
 * Selectable tile that inflates an image layout, takes its image from the first XML attribute and
 * repaints its background whenever state changes. The state setter stores the value and calls
 * behaviorTemplate. That builds a rounded drawable: gray fill, gray 5 px stroke and gray tint when
 * unselected, or primary fill and stroke with a white tint when selected.
 */
package pe.zaldeza.app.util.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import pe.zaldeza.app.R
import pe.zaldeza.styles.util.setCornerRadius
import pe.zaldeza.styles.util.setTint

class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    enum class EnumTemplateState {
        TEMPLATE_SELECTED, TEMPLATE_UNSELECTED
    }

    /**
     * Only assignment repaints, because the property initializer does not run the custom setter.
     */
    var state: EnumTemplateState = EnumTemplateState.TEMPLATE_UNSELECTED
        set(value) {
            field = value
            this.behaviorTemplate(value)
        }

    init {

        inflate(context, R.layout.view_template, this)

        val styles = context.obtainStyledAttributes(attrs, R.styleable.TemplateView)
        findViewById<ImageView>(R.id.iviTemplate).setImageDrawable(styles.getDrawable(0))

        // Assigning after inflate runs the setter, so the unselected look is painted once
        // iviTemplate exists.
        state = EnumTemplateState.TEMPLATE_UNSELECTED

        styles.recycle()

    }

    private fun behaviorTemplate(behavior: EnumTemplateState) {
        GradientDrawable().apply {
            this.setCornerRadius(16, 0, 0, 0, 0)
            when(behavior) {
                EnumTemplateState.TEMPLATE_UNSELECTED -> {
                    this.setColor(ResourcesCompat.getColor(resources, R.color.colorGrayBottom, null))
                    this.setStroke(5, ResourcesCompat.getColor(resources, R.color.colorGrayForm, null))
                    findViewById<ImageView>(R.id.iviTemplate).setTint(R.color.colorGrayText)
                }
                EnumTemplateState.TEMPLATE_SELECTED -> {
                    this.setColor(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
                    this.setStroke(5, ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
                    findViewById<ImageView>(R.id.iviTemplate).setTint(R.color.colorWhite)
                }
            }
            // Each call installs a new drawable rather than changing the previous background.
            background = this
        }
    }

}

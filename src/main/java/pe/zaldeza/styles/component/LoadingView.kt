/*
 * Compound loading view that inflates its layout into itself and shows a title, taken from the
 * title XML attribute when the view comes from a layout. initializeUI chooses the container
 * background from EnumViewLoading and styles the title with a matching text color through
 * TextViewBuilder. updateText only replaces the text afterwards. Child views are looked up by id
 * on every access, so they resolve only after the inflate call in init.
 */
package pe.zaldeza.styles.component

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat

import pe.zaldeza.styles.R
import pe.zaldeza.styles.builder.TextViewBuilder
import pe.zaldeza.styles.enum_.EnumFonts
import pe.zaldeza.styles.enum_.EnumViewLoading

class LoadingView(context: Context, attributes: AttributeSet? = null): LinearLayout(context, attributes) {
    private val tviTitle get() = findViewById<TextView>(R.id.tviTitle)
    private val llaLoading get() = findViewById<LinearLayout>(R.id.llaLoading)

    init {
        inflate(context, R.layout.view_loading, this)

        // When the view is built in code without an AttributeSet, no XML title is applied.
        attributes?.let {

            val typedArray = context.obtainStyledAttributes(it, R.styleable.LoadingView)
            tviTitle.text = typedArray.getString(R.styleable.LoadingView_title)
            // The TypedArray is recycled after the one read so its pooled storage can be reused.
            typedArray.recycle()
        }
    }

    fun updateText(message: String) {
        tviTitle.text = message
    }

    fun initializeUI(title: String, backgroundLoader: EnumViewLoading = EnumViewLoading.VIEW_BACKGROUND_TRANSPARENT) {
        var tntLoading: Int = R.color.colorAccent
        when (backgroundLoader) {
            EnumViewLoading.VIEW_BACKGROUND_TRANSPARENT -> {
                // The transparent variant sits on the colorLoading overlay and so draws its title
                // in white, while the white background below uses the accent color.
                llaLoading.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.colorLoading, null))
                tntLoading = R.color.colorWhite
            }
            EnumViewLoading.VIEW_BACKGROUND_WHITE -> {
                llaLoading.setBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.colorWhite, null))
                tntLoading = R.color.colorAccent
            }
        }
        TextViewBuilder(
            tviTitle,
            context)
            .textString(
                title
            )
            .textFont(
                EnumFonts.TTF_BOLD
            ).textSize(16f)
            .textColor(tntLoading)
    }

}

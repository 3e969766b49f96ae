package pe.zaldeza.app.util

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import pe.zaldeza.app.R
import pe.zaldeza.app.util.style.TextViewBuilder
import pe.zaldeza.styles.util.setCornerRadius

/**
 * Top-level helpers shared by the screens, adapters and bottom sheets.
 */
fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

// Same JVM signature as the extension above, hence its own JVM name.
@JvmName("onClickView")
fun onClick(view: View, action: () -> Unit) = view.onClick(action)

/**
 * Same rule as AppUtils.emptyValidate: only empty text fails, and the field shows the message.
 */
fun EditText.emptyValidate(message: String): Boolean = AppUtils.emptyValidate(this, message)

/**
 * The whole text must match the regex; otherwise the field shows the message.
 */
fun EditText.errorEditText(regex: String, message: String): Boolean {
    error = null
    requestFocus()
    return if (text.toString().isExpresionValid(regex)) true else {
        error = message
        false
    }
}

fun String.isExpresionValid(regex: String): Boolean = Regex(regex).matches(this)

/**
 * Paints the yes/no switch: the container gets a grey border, the selected side is filled
 * (yes green, no red) and tagged 1, the unselected side is white and tagged 0.
 */
fun switchBackGround(view: View, state: Constants.EnumStateSwitch) {
    val resources = view.context.resources
    val gd = GradientDrawable()
    gd.setCornerRadius(16f, 0, 0, 0, 0)
    when (state) {
        Constants.EnumStateSwitch.STATE_CONTAINER -> {
            gd.setColor(ResourcesCompat.getColor(resources, R.color.colorWhite, null))
            gd.setStroke(2, ResourcesCompat.getColor(resources, R.color.colorGrayForm, null))
        }
        Constants.EnumStateSwitch.STATE_YES_SELECTED, Constants.EnumStateSwitch.STATE_NO_SELECTED -> {
            val color = if (state == Constants.EnumStateSwitch.STATE_YES_SELECTED) R.color.colorGreenText else R.color.colorRedRejected
            gd.setColor(ResourcesCompat.getColor(resources, color, null))
            view.tag = 1
        }
        else -> {
            gd.setColor(ResourcesCompat.getColor(resources, R.color.colorWhite, null))
            view.tag = 0
        }
    }
    view.background = gd
}

/**
 * Replaces the layout's children with one text line per value.
 */
fun fillLinearLayout(linearLayout: LinearLayout, values: List<String>) {
    linearLayout.removeAllViews()
    values.filter { it.isNotBlank() }.forEach {
        val textView = TextView(linearLayout.context)
        TextViewBuilder(textView).textString(it.trim()).textFont(Constants.EnumFonts.TTF_REGULAR)
            .textColor(R.color.colorGrayText).textSize(12f)
        linearLayout.addView(textView)
    }
}

/**
 * Like fillLinearLayout, each line with an icon before its text.
 */
fun fillTextViewWithImageLinearLayout(linearLayout: LinearLayout, values: List<String>) {
    linearLayout.removeAllViews()
    values.forEach {
        val textView = TextView(linearLayout.context)
        TextViewBuilder(textView).textString(it).textFont(Constants.EnumFonts.TTF_REGULAR)
            .textColor(R.color.colorGrayText).textSize(12f)
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_send_form, 0, 0, 0)
        textView.compoundDrawablePadding = AppUtils.dpToPx(4)
        linearLayout.addView(textView)
    }
}

/**
 * The first value minus each of the others; 0 for an empty list.
 */
fun List<Float>.minus(): Float = if (isEmpty()) 0f else drop(1).fold(first()) { acc, value -> acc - value }

/**
 * The product of the values; 0 for an empty list.
 */
fun List<Float>.multiplication(): Float = if (isEmpty()) 0f else reduce { acc, value -> acc * value }

/**
 * The first value divided by each of the others; 0 for an empty list or a division by zero.
 */
fun List<Float>.division(): Float {
    if (isEmpty()) return 0f
    val result = drop(1).fold(first()) { acc, value -> acc / value }
    return if (result.isFinite()) result else 0f
}

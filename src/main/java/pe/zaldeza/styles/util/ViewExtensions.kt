package pe.zaldeza.styles.util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Rounds the shape's corners, in dp: a non-zero radius rounds all four corners alike; with
 * radius 0 each corner takes its own value (top left, top right, bottom right, bottom left).
 */
fun GradientDrawable.setCornerRadius(radius: Float, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
    val density = Resources.getSystem().displayMetrics.density
    if (radius != 0f) {
        cornerRadius = radius * density
    } else {
        cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
            .map { it * density }.toFloatArray()
    }
}

fun GradientDrawable.setCornerRadius(radius: Float, topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int) =
    setCornerRadius(radius, topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())

fun GradientDrawable.setCornerRadius(radius: Int, topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int) =
    setCornerRadius(radius.toFloat(), topLeft, topRight, bottomRight, bottomLeft)

// The plain-function forms share the extensions' JVM signatures, hence their own JVM names.
@JvmName("setCornerRadiusOf")
fun setCornerRadius(drawable: GradientDrawable, radius: Int, topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int) =
    drawable.setCornerRadius(radius, topLeft, topRight, bottomRight, bottomLeft)

/**
 * Tints the image with a colour resource.
 */
fun ImageView.setTint(@ColorRes color: Int) = setColorFilter(ResourcesCompat.getColor(resources, color, null))

@JvmName("setTintOf")
fun setTint(imageView: ImageView, @ColorRes color: Int) = imageView.setTint(color)

/**
 * A drawable or colour resource as a Drawable.
 */
fun asDrawable(@DrawableRes resource: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, resource)

fun View.makeItVisible() {
    visibility = View.VISIBLE
}

fun View.makeItInvisible() {
    visibility = View.INVISIBLE
}

fun View.makeItGone() {
    visibility = View.GONE
}

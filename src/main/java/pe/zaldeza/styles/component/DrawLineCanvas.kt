/*
 * Finished strokes are burned into the bitmap b through a private canvas when the finger lifts,
 * while the stroke in progress lives only in path and is drawn over b on each onDraw.
 */
package pe.zaldeza.styles.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A white canvas the user draws on with a finger; b holds the drawing (the strokes over white)
 * once the view has a size, and clean() wipes it.
 */
class DrawLineCanvas(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var b: Bitmap? = null
        private set
    private var canvas: Canvas? = null
    private val path = Path()
    private val paint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 6f * resources.displayMetrics.density
        isAntiAlias = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero size keeps the old bitmap, since createBitmap rejects zero dimensions.
        if (w <= 0 || h <= 0) return
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        canvas = Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            // The old drawing is copied to the top left of the new bitmap, so strokes survive a
            // resize; a smaller size crops them.
            b?.let { drawBitmap(it, 0f, 0f, null) }
        }
        b = bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        b?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Events other than down, move and up return false and cause no redraw.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                path.lineTo(event.x, event.y)
                canvas?.drawPath(path, paint)
                path.reset()
            }
            else -> return false
        }
        invalidate()
        return true
    }

    fun clean() {
        path.reset()
        // Paints over the strokes already burned into b; the bitmap and its size stay.
        canvas?.drawColor(Color.WHITE)
        invalidate()
    }
}

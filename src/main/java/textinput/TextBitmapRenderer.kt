/*
 * Renders an EditResult's text into a bitmap sized to fit it, using a 24sp anti-aliased paint in
 * the result's colour and one row per newline-separated line.
 */
package textinput

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import kotlin.math.ceil
import kotlin.math.max

/** Draws an EditResult's text (one line per text line) into a bitmap for a text layer. */
class TextBitmapRenderer(private val context: Context) {
    fun render(info: EditResult): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = info.color
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24f, context.resources.displayMetrics)
        }
        val lines = info.text.split('\n')
        val lineHeight = paint.fontSpacing
        // Width is the widest line rounded up, and at least 1: an empty text splits into one empty
        // line that measures 0 and would otherwise give an invalid bitmap size.
        val width = max(1, ceil(lines.maxOf { paint.measureText(it) }).toInt())
        val height = max(1, ceil(lineHeight * lines.size).toInt())
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A line's baseline is i line heights down minus the negative ascent, so the first line's
        // top sits at the bitmap's top.
        lines.forEachIndexed { i, line -> canvas.drawText(line, 0f, i * lineHeight - paint.ascent(), paint) }
        return bitmap
    }
}

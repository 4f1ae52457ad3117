/*
 * Draws each toolbar icon in code with one fill paint and one stroke paint. draw sets both paints'
 * colour, alpha and stroke width from the current bounds, moves the canvas to the bounds' corner,
 * and hands off to a helper for the kind. Each helper places its shapes as fractions of the width
 * and height, so the icon scales with any bounds. setAlpha and setColorFilter change both paints
 * and request a redraw.
 */
package com.jalvario.styles.toolitems

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/** The toolbar icons, drawn in code (letters, lines and simple shapes) in [color]. */
class ToolIconDrawable(private val kind: Kind, private val color: Int = 0xFF3C3C3C.toInt()) : Drawable() {

    enum class Kind { BOLD, ITALIC, LINK, BULLET, NUMBER, ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT, IMAGE }

    private var drawAlpha = 255
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val w = b.width().toFloat()
        val h = b.height().toFloat()
        // Empty bounds draw nothing.
        if (w <= 0 || h <= 0) return
        fill.color = color
        stroke.color = color
        // The colour's own alpha is scaled by the value from setAlpha. The default colour has
        // alpha 255, so drawAlpha 128 gives 128.
        val a = (color ushr 24) * drawAlpha / 255
        fill.alpha = a
        stroke.alpha = a
        // The stroke is a twelfth of the width, so a 24 px icon gets 2 px lines.
        stroke.strokeWidth = w / 12f
        canvas.save()
        // The helpers draw from (0,0), and restore removes the shift afterwards.
        canvas.translate(b.left.toFloat(), b.top.toFloat())
        when (kind) {
            Kind.BOLD -> letter(canvas, "B", w, h, Typeface.BOLD)
            Kind.ITALIC -> letter(canvas, "I", w, h, Typeface.ITALIC)
            Kind.ALIGN_LEFT -> lines(canvas, w, h, floatArrayOf(1f, 0.6f, 1f, 0.6f), 0)
            Kind.ALIGN_CENTER -> lines(canvas, w, h, floatArrayOf(1f, 0.6f, 1f, 0.6f), 1)
            Kind.ALIGN_RIGHT -> lines(canvas, w, h, floatArrayOf(1f, 0.6f, 1f, 0.6f), 2)
            Kind.BULLET -> list(canvas, w, h, numbered = false)
            Kind.NUMBER -> list(canvas, w, h, numbered = true)
            Kind.LINK -> link(canvas, w, h)
            Kind.IMAGE -> image(canvas, w, h)
        }
        canvas.restore()
    }

    private fun letter(canvas: Canvas, text: String, w: Float, h: Float, style: Int) {
        fill.typeface = Typeface.create(Typeface.SERIF, style)
        fill.textSize = h * 0.85f
        fill.textAlign = Paint.Align.CENTER
        // ascent is negative, so subtracting half of ascent plus descent from the middle puts the
        // glyph's centre at h/2.
        val y = h / 2f - (fill.descent() + fill.ascent()) / 2f
        canvas.drawText(text, w / 2f, y, fill)
    }

    /** Horizontal lines of the given relative lengths, aligned left (0), centre (1) or right (2). */
    private fun lines(canvas: Canvas, w: Float, h: Float, lengths: FloatArray, align: Int) {
        val left = w * 0.1f
        val full = w * 0.8f
        // The lines share 80% of the height below a 20% top margin. With four lines, each step is
        // 0.2h, and the lines sit at 0.3h, 0.5h, 0.7h and 0.9h.
        val step = h * 0.8f / lengths.size
        lengths.forEachIndexed { i, fraction ->
            val length = full * fraction
            val x = when (align) {
                0 -> left
                // The unused length is split evenly on both sides. For w=24 at fraction 0.6, full
                // is 19.2 and length is 11.52, so x = 2.4 + 3.84 = 6.24.
                1 -> left + (full - length) / 2f
                else -> left + full - length
            }
            val y = h * 0.2f + step * i + step / 2f
            canvas.drawLine(x, y, x + length, y, stroke)
        }
    }

    private fun list(canvas: Canvas, w: Float, h: Float, numbered: Boolean) {
        val rows = 3
        // Three rows share 80% of the height below a 10% margin. Each row has a digit or dot at
        // 18% of the width and a line from 38% to 90%.
        val step = h * 0.8f / rows
        fill.typeface = Typeface.DEFAULT_BOLD
        fill.textSize = step * 0.9f
        fill.textAlign = Paint.Align.CENTER
        for (i in 0 until rows) {
            val y = h * 0.1f + step * i + step / 2f
            if (numbered) {
                canvas.drawText("${i + 1}", w * 0.18f, y - (fill.descent() + fill.ascent()) / 2f, fill)
            } else {
                canvas.drawCircle(w * 0.18f, y, w * 0.06f, fill)
            }
            canvas.drawLine(w * 0.38f, y, w * 0.9f, y, stroke)
        }
    }

    private fun link(canvas: Canvas, w: Float, h: Float) {
        val r = h * 0.14f
        canvas.save()
        // Two overlapping rounded outlines are tilted about the centre to form a link. save and
        // restore keep the rotation inside this helper.
        canvas.rotate(-45f, w / 2f, h / 2f)
        canvas.drawRoundRect(RectF(w * 0.1f, h * 0.36f, w * 0.55f, h * 0.64f), r, r, stroke)
        canvas.drawRoundRect(RectF(w * 0.45f, h * 0.36f, w * 0.9f, h * 0.64f), r, r, stroke)
        canvas.restore()
    }

    private fun image(canvas: Canvas, w: Float, h: Float) {
        canvas.drawRect(RectF(w * 0.1f, h * 0.15f, w * 0.9f, h * 0.85f), stroke)
        // A closed, filled outline of two peaks sits inside the frame, with a small filled circle
        // at the upper right.
        val mountain = Path().apply {
            moveTo(w * 0.18f, h * 0.78f)
            lineTo(w * 0.42f, h * 0.45f)
            lineTo(w * 0.58f, h * 0.65f)
            lineTo(w * 0.68f, h * 0.55f)
            lineTo(w * 0.82f, h * 0.78f)
            close()
        }
        canvas.drawPath(mountain, fill)
        canvas.drawCircle(w * 0.7f, h * 0.32f, w * 0.07f, fill)
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        // The paints get the raw alpha here, but the next draw recomputes their alpha from the
        // colour alpha and drawAlpha.
        fill.alpha = alpha
        stroke.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fill.colorFilter = colorFilter
        stroke.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * The icons leave their background transparent, so they are reported as translucent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

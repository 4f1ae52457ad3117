/*
 * Paints a letter badge into a new square bitmap and sets it on the ImageView; nothing is cached,
 * so each call allocates a new bitmap.
 */
package app.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zentatra.medace.R

/**
 * Shows a round badge with the first letter of [title] (a course shortcut's picture).
 */
fun ImageView.setTitleImage(title: String, context: Context) {
    // 48 dp in pixels: on a density 2.0 screen the bitmap is 96 by 96.
    val size = (48 * context.resources.displayMetrics.density).toInt()
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val circle = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.ld_link) }
    canvas.drawCircle(size / 2f, size / 2f, size / 2f, circle)
    // A blank title gives an empty letter, so only the circle is drawn.
    val letter = title.trim().firstOrNull()?.uppercaseChar()?.toString() ?: ""
    val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = android.graphics.Color.WHITE
        textSize = size * 0.45f
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }
    // Centres the glyph box vertically; ascent is negative, so ascent -40 and descent 10 put the
    // baseline 15 px below the centre.
    val baseline = size / 2f - (text.descent() + text.ascent()) / 2f
    canvas.drawText(letter, size / 2f, baseline, text)
    setImageBitmap(bitmap)
}

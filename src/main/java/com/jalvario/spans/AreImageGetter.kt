/*
 * Acts as the Html.ImageGetter for HTML images. Each call returns a LevelListDrawable that shows a
 * faint placeholder at level 0 and starts a Coil request for the source. When the picture arrives,
 * it is added as level 1, the holder takes the picture's fitted bounds, and the ImageSpans that
 * hold this drawable are set again so the text lays them out anew.
 */
package com.jalvario.spans

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.text.Spannable
import android.text.style.ImageSpan
import android.widget.TextView
import coil.imageLoader
import coil.request.ImageRequest

/**
 * Loads the images of HTML shown in an editor: returns a placeholder at once and swaps in the
 * picture (scaled to the text width) when Coil has loaded it.
 */
class AreImageGetter(private val textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val holder = LevelListDrawable()
        val placeholder = ColorDrawable(0x11000000)
        holder.addLevel(0, 0, placeholder)
        val size = placeholderSize()
        holder.setBounds(0, 0, size, size)
        placeholder.setBounds(0, 0, size, size)
        // A null or blank source keeps only the placeholder and starts no request.
        if (source.isNullOrBlank()) return holder
        val request = ImageRequest.Builder(textView.context)
            .data(source)
            .target { result ->
                val bounds = fitToWidth(result)
                holder.addLevel(1, 1, result)
                result.bounds = bounds
                holder.setBounds(0, 0, bounds.width(), bounds.height())
                // Switching to level 1 makes the holder draw the loaded picture instead of the
                // placeholder.
                holder.level = 1
                remeasure(holder)
            }
            .build()
        textView.context.imageLoader.enqueue(request)
        return holder
    }

    /** Re-attaches the spans showing [drawable], so the text measures them again. */
    private fun remeasure(drawable: Drawable) {
        val text = textView.text
        if (text is Spannable) {
            // Only spans whose drawable is this exact holder are removed and set again at their
            // old range and flags, so their new size is measured.
            for (span in text.getSpans(0, text.length, ImageSpan::class.java)) {
                if (span.drawable !== drawable) continue
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                val flags = text.getSpanFlags(span)
                text.removeSpan(span)
                text.setSpan(span, start, end, flags)
            }
        }
        textView.requestLayout()
        textView.invalidate()
    }

    /**
     * This is 48 dp in pixels, so density 3 gives 144.
     */
    private fun placeholderSize(): Int = (48 * textView.resources.displayMetrics.density).toInt()

    private fun fitToWidth(drawable: Drawable): Rect {
        // This is the width left for text. If the view has not been laid out yet, that width is
        // zero or less and the screen width is used instead.
        val maxWidth = (textView.width - textView.paddingLeft - textView.paddingRight)
            .takeIf { it > 0 } ?: textView.resources.displayMetrics.widthPixels
        var width = drawable.intrinsicWidth.takeIf { it > 0 } ?: maxWidth
        var height = drawable.intrinsicHeight.takeIf { it > 0 } ?: width
        // Pictures wider than the room are scaled down with their aspect ratio kept, so a
        // 2000x1000 picture with maxWidth 1000 becomes 1000x500. Narrower pictures keep their
        // size.
        if (width > maxWidth) {
            height = height * maxWidth / width
            width = maxWidth
        }
        return Rect(0, 0, width, height)
    }
}

package com.jalvario.styles.toolitems.styles

import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.jalvario.AREditText
import com.jalvario.spans.AreImageGetter
import com.jalvario.spans.AreImageSpan
import com.jalvario.styles.ARE_ABS_Style

/**
 * Inserts images. Tapping the button does nothing by itself: the screen sets its own click
 * listener on [imageView] (to pick a picture) and then calls [insertImage].
 */
class ARE_Style_Image(imageView: ImageView) : ARE_ABS_Style(imageView) {

    init {
        imageView.setOnClickListener(null)
    }

    override fun onClick(editText: AREditText) {}

    /**
     * Inserts the image at the cursor, on its own line: [src] is a url or uri (String or Uri), or
     * a drawable resource id (Int) for [AreImageSpan.ImageType.RES].
     */
    fun insertImage(src: Any?, type: AreImageSpan.ImageType) {
        val editText = editText ?: return
        val text = editText.editableText ?: return
        if (src == null) return
        val source: String
        val drawable: Drawable = when (type) {
            AreImageSpan.ImageType.RES -> {
                val id = (src as? Number)?.toInt() ?: src.toString().toIntOrNull() ?: return
                source = id.toString()
                val d = ContextCompat.getDrawable(editText.context, id) ?: return
                d.setBounds(0, 0, d.intrinsicWidth.coerceAtLeast(1), d.intrinsicHeight.coerceAtLeast(1))
                d
            }
            AreImageSpan.ImageType.URI, AreImageSpan.ImageType.URL -> {
                source = (src as? Uri)?.toString() ?: src.toString()
                AreImageGetter(editText).getDrawable(source)
            }
        }
        val at = editText.selectionStart.coerceIn(0, text.length)
        val insert = SpannableStringBuilder()
        if (at > 0 && text[at - 1] != '\n') insert.append('\n')
        val spanStart = insert.length
        insert.append('\uFFFC')
        insert.setSpan(AreImageSpan(drawable, source, type), spanStart, spanStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        insert.append('\n')
        text.insert(at, insert)
        editText.setSelection((at + insert.length).coerceAtMost(text.length))
    }
}

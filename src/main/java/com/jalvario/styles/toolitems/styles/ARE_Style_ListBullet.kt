/*
 * Toggles BulletSpans over whole paragraphs. The selection is widened with paragraphStart and
 * paragraphEnd. If any bullet is found there, every bullet in the range is removed. Otherwise each
 * paragraph gets its own span. onSelectionChanged checks the button when a bullet touches the
 * selection.
 */
package com.jalvario.styles.toolitems.styles

import android.text.Spannable
import android.text.style.BulletSpan
import android.widget.ImageView
import com.jalvario.AREditText
import com.jalvario.styles.ARE_ABS_Style

/** Turns the paragraphs of the selection into a bullet list, or back into plain paragraphs. */
class ARE_Style_ListBullet(imageView: ImageView) : ARE_ABS_Style(imageView) {

    override fun onClick(editText: AREditText) {
        val text = editText.editableText ?: return
        val start = paragraphStart(text, editText.selectionStart)
        var end = paragraphEnd(text, editText.selectionEnd)
        val existing = text.getSpans(start, end, BulletSpan::class.java)
        if (existing.isNotEmpty()) {
            existing.forEach { text.removeSpan(it) }
            isChecked = false
            return
        }
        if (start == end) {
            // An empty paragraph needs a character to carry the bullet.
            text.insert(start, "\u200B")
            end = start + 1
            editText.setSelection(end)
        }
        var paragraph = start
        while (paragraph <= end) {
            val paragraphEnd = paragraphEnd(text, paragraph)
            // INCLUSIVE_INCLUSIVE keeps text typed at either edge of the paragraph inside the
            // bullet.
            text.setSpan(BulletSpan(BULLET_GAP), paragraph, paragraphEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            // The next paragraph starts one past paragraphEnd. The loop stops once a paragraph
            // reaches end, so only the selected paragraphs get spans.
            paragraph = paragraphEnd + 1
            if (paragraphEnd >= end) break
        }
        isChecked = true
    }

    override fun onSelectionChanged(start: Int, end: Int) {
        val text = editText?.text ?: return
        if (start < 0) return
        isChecked = text.getSpans(start, end, BulletSpan::class.java).isNotEmpty()
    }

    companion object {
        /**
         * Gap in pixels between the bullet and the text, passed to each BulletSpan.
         */
        const val BULLET_GAP = 24
    }
}

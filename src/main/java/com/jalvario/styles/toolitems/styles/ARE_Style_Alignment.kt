/*
 * Runs one alignment button. A tap removes the alignment spans over the paragraphs the selection
 * touches and keeps, as new spans, the parts of them outside those paragraphs. It then sets the
 * chosen alignment, unless that is normal, and refreshes every button. A cursor move checks this
 * button when the last alignment span found there matches its alignment.
 */
package com.jalvario.styles.toolitems.styles

import android.text.Layout
import android.text.Spannable
import android.text.style.AlignmentSpan
import android.widget.ImageView
import com.jalvario.AREditText
import com.jalvario.styles.ARE_ABS_Style

/** Aligns the paragraphs of the selection (left, centre or right). */
class ARE_Style_Alignment(imageView: ImageView, private val alignment: Layout.Alignment) :
    ARE_ABS_Style(imageView) {

    override fun onClick(editText: AREditText) {
        val text = editText.editableText ?: return
        // The range widens to whole paragraphs. For text "ab\ncdef\ng" with selection 3–5, the
        // range becomes 3–7.
        val start = paragraphStart(text, editText.selectionStart)
        val end = paragraphEnd(text, editText.selectionEnd)
        for (span in text.getSpans(start, end, AlignmentSpan::class.java)) {
            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)
            val flags = text.getSpanFlags(span)
            text.removeSpan(span)
            // Parts of an old span outside the range keep that span's alignment as new spans with
            // the same flags.
            if (spanStart < start) text.setSpan(AlignmentSpan.Standard(span.alignment), spanStart, start, flags)
            if (spanEnd > end) text.setSpan(AlignmentSpan.Standard(span.alignment), end, spanEnd, flags)
        }
        // Normal (left) alignment is the default, so it needs no span.
        if (alignment != Layout.Alignment.ALIGN_NORMAL) {
            // The span is inclusive at both ends, so text typed at either edge takes the alignment
            // too.
            text.setSpan(AlignmentSpan.Standard(alignment), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        editText.toolbarStylesChanged()
    }

    override fun onSelectionChanged(start: Int, end: Int) {
        val text = editText?.text ?: return
        if (start < 0) return
        val spans = text.getSpans(start, end, AlignmentSpan::class.java)
        // With no span, the alignment counts as normal, so only the left button is checked.
        val current = spans.lastOrNull()?.alignment ?: Layout.Alignment.ALIGN_NORMAL
        isChecked = current == alignment
    }
}

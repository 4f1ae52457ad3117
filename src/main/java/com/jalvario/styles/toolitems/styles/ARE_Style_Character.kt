/*
 * Keeps one typeface style as StyleSpans in the editor text and mirrors it in isChecked. With a
 * real selection, onClick styles or unstyles the text at once. With a bare cursor it only flips
 * isChecked, which applyStyle then reads to style or unstyle the range it is given.
 * onSelectionChanged sets isChecked from the text at the caret.
 */
package com.jalvario.styles.toolitems.styles

import android.text.Editable
import android.text.Spannable
import android.text.style.StyleSpan
import android.widget.ImageView
import com.jalvario.AREditText
import com.jalvario.styles.ARE_ABS_Style

/**
 * Bold or italic ([typefaceStyle] is Typeface.BOLD or Typeface.ITALIC): tapping toggles it on the
 * selection, or for the text typed next when nothing is selected.
 */
open class ARE_Style_Character(imageView: ImageView, private val typefaceStyle: Int) :
    ARE_ABS_Style(imageView) {

    override fun onClick(editText: AREditText) {
        val text = editText.editableText ?: return
        val start = editText.selectionStart
        val end = editText.selectionEnd
        // This holds only for a non-empty selection with start >= 0, so a bare cursor or a missing
        // selection goes to the else branch.
        if (start in 0 until end) {
            if (isStyled(text, start, end)) {
                removeStyle(text, start, end)
                isChecked = false
            } else {
                // Clearing first merges partial spans: with the style on [2,4) of a selection
                // [0,6), the old piece is removed and one span covers [0,6). EXCLUSIVE_INCLUSIVE
                // lets text typed at the end grow the span.
                removeStyle(text, start, end)
                text.setSpan(StyleSpan(typefaceStyle), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                isChecked = true
            }
        } else {
            isChecked = !isChecked
        }
    }

    override fun applyStyle(editable: Editable, start: Int, end: Int) {
        if (start >= end) return
        val styled = isStyled(editable, start, end)
        if (isChecked && !styled) {
            editable.setSpan(StyleSpan(typefaceStyle), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (!isChecked && styled) {
            removeStyle(editable, start, end)
        }
    }

    override fun onSelectionChanged(start: Int, end: Int) {
        val text = editText?.text ?: return
        if (start < 0) return
        // A bare cursor checks the character before it: at 5 it reads [4,5), and at 0 both ends
        // are 0, so isChecked becomes false.
        val from = if (start == end) (start - 1).coerceAtLeast(0) else start
        val to = if (start == end) start else end
        isChecked = from < to && isStyled(text, from, to)
    }

    /** True when every character of [start, end) has this style. */
    private fun isStyled(text: Spannable, start: Int, end: Int): Boolean {
        for (i in start until end) {
            val spans = text.getSpans(i, i + 1, StyleSpan::class.java)
            // getSpans also returns spans that only touch [i, i+1), so the start and end test
            // keeps just the spans that cover i.
            if (spans.none { it.style == typefaceStyle && text.getSpanStart(it) <= i && text.getSpanEnd(it) > i }) {
                return false
            }
        }
        return start < end
    }

    /** Removes this style from [start, end), keeping it on the parts of spans outside. */
    private fun removeStyle(text: Spannable, start: Int, end: Int) {
        for (span in text.getSpans(start, end, StyleSpan::class.java)) {
            if (span.style != typefaceStyle) continue
            val spanStart = text.getSpanStart(span)
            val spanEnd = text.getSpanEnd(span)
            text.removeSpan(span)
            // Example: a span on [2,10) cleared over [4,6) leaves new spans on [2,4) and [6,10),
            // both EXCLUSIVE_EXCLUSIVE.
            if (spanStart < start) {
                text.setSpan(StyleSpan(typefaceStyle), spanStart, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (spanEnd > end) {
                text.setSpan(StyleSpan(typefaceStyle), end, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}

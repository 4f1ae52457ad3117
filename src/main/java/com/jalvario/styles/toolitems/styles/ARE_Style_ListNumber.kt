package com.jalvario.styles.toolitems.styles

import android.widget.ImageView
import com.jalvario.AREditText
import com.jalvario.styles.ARE_ABS_Style

/**
 * Numbers the paragraphs of the selection ("1. ", "2. " ... written into the text, so the HTML
 * keeps them), or removes the numbers when the first paragraph already has one.
 */
class ARE_Style_ListNumber(imageView: ImageView) : ARE_ABS_Style(imageView) {

    override fun onClick(editText: AREditText) {
        val text = editText.editableText ?: return
        val first = paragraphStart(text, editText.selectionStart)
        val lastStart = paragraphStart(text, editText.selectionEnd)
        val paragraphs = mutableListOf<Int>()
        var p = first
        while (true) {
            paragraphs.add(p)
            val e = paragraphEnd(text, p)
            if (p >= lastStart || e >= text.length) break
            p = e + 1
        }
        val numbered = NUMBER.find(text.subSequence(first, paragraphEnd(text, first)))?.range?.first == 0
        // Edit from the last paragraph back, so earlier offsets stay valid.
        for ((index, start) in paragraphs.withIndex().reversed()) {
            val match = NUMBER.find(text.subSequence(start, paragraphEnd(text, start)))
            if (match != null && match.range.first == 0) text.delete(start, start + match.value.length)
            if (!numbered) text.insert(start, "${index + 1}. ")
        }
        isChecked = !numbered
    }

    override fun onSelectionChanged(start: Int, end: Int) {
        val text = editText?.text ?: return
        if (start < 0) return
        val paragraph = paragraphStart(text, start)
        val match = NUMBER.find(text.subSequence(paragraph, paragraphEnd(text, paragraph)))
        isChecked = match != null && match.range.first == 0
    }

    companion object {
        private val NUMBER = Regex("^\\d+\\. ")
    }
}

package com.jalvario.styles

import android.text.Editable
import android.widget.ImageView
import com.jalvario.AREditText

/**
 * Base of the editor styles: keeps the button and the editor, shows the checked state as the
 * button's highlight, and calls [onClick] when the button is tapped.
 */
abstract class ARE_ABS_Style(final override val imageView: ImageView) : IARE_Style {
    override var editText: AREditText? = null

    override var isChecked: Boolean = false
        set(value) {
            field = value
            imageView.isSelected = value
            imageView.setBackgroundColor(if (value) CHECKED_BACKGROUND else 0)
        }

    init {
        imageView.setOnClickListener { editText?.let { onClick(it) } }
    }

    /** The button was tapped while the editor is attached. */
    protected abstract fun onClick(editText: AREditText)

    override fun applyStyle(editable: Editable, start: Int, end: Int) {}

    /** Paragraph helpers: the paragraphs [start, end) covering the given selection. */
    protected fun paragraphStart(text: CharSequence, offset: Int): Int {
        var i = offset.coerceIn(0, text.length)
        while (i > 0 && text[i - 1] != '\n') i--
        return i
    }

    protected fun paragraphEnd(text: CharSequence, offset: Int): Int {
        var i = offset.coerceIn(0, text.length)
        while (i < text.length && text[i] != '\n') i++
        return i
    }

    companion object {
        const val CHECKED_BACKGROUND = 0x33000000
    }
}

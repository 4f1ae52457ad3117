package com.jalvario.styles

import android.text.Editable
import android.widget.ImageView
import com.jalvario.AREditText

/** One formatting action of the rich editor, driven by its toolbar button [getImageView]. */
interface IARE_Style {
    /** The toolbar button of this style. */
    val imageView: ImageView

    /** Whether newly typed text gets this style (shown as the button's highlight). */
    var isChecked: Boolean

    /** The editor the style acts on (null until the toolbar is attached). */
    var editText: AREditText?

    /** Called after the user typed [start, end): styles the new text when checked. */
    fun applyStyle(editable: Editable, start: Int, end: Int)

    /** Called when the cursor moves: updates the checked state from the text around it. */
    fun onSelectionChanged(start: Int, end: Int) {}
}

package com.jalvario.styles.toolitems

import android.content.Context
import android.view.View
import com.jalvario.AREditText
import com.jalvario.styles.IARE_Style

/** One button of the editor's toolbar and the style it drives. */
interface IARE_ToolItem {
    /** The button (created on the first call). */
    fun getView(context: Context): View

    /** The style behind the button; available once [getView] was called. */
    val style: IARE_Style

    fun setEditText(editText: AREditText?)

    fun onSelectionChanged(selStart: Int, selEnd: Int)
}

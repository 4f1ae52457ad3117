package com.jalvario.styles.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.jalvario.AREditText
import com.jalvario.styles.toolitems.IARE_ToolItem

/** The editor's formatting toolbar: a horizontally scrolling row of tool item buttons. */
open class ARE_ToolbarDefault @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val container = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val items = mutableListOf<IARE_ToolItem>()
    private var editText: AREditText? = null

    /** The items in the order they were added. */
    val toolItems: List<IARE_ToolItem> get() = items

    init {
        isHorizontalScrollBarEnabled = false
        addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun addToolbarItem(item: IARE_ToolItem) {
        items.add(item)
        container.addView(item.getView(context))
        item.setEditText(editText)
    }

    fun getEditText(): AREditText? = editText

    /** Connects every item to the editor (called by [AREditText.setToolbar]). */
    fun setEditText(editText: AREditText?) {
        this.editText = editText
        items.forEach { it.setEditText(editText) }
    }
}

/*
 * Holds the logic shared by the toolbar buttons. getView builds the icon button once and creates
 * the subclass's style from it. The editor given to setEditText is stored, so a style created
 * later still receives it, and selection changes are passed on to the style once it exists.
 */
package com.jalvario.styles.toolitems

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jalvario.AREditText
import com.jalvario.styles.IARE_Style

/** A toolbar button drawn by [ToolIconDrawable] whose style is made by [createStyle]. */
abstract class ARE_ToolItem_Abstract(private val icon: ToolIconDrawable.Kind) : IARE_ToolItem {
    private var imageView: ImageView? = null
    private var createdStyle: IARE_Style? = null
    private var editText: AREditText? = null

    protected abstract fun createStyle(imageView: ImageView): IARE_Style

    override fun getView(context: Context): View {
        // Later calls return the same view, so only one style is ever created per item.
        imageView?.let { return it }
        val density = context.resources.displayMetrics.density
        val size = (40 * density).toInt()
        val padding = (8 * density).toInt()
        val view = ImageView(context)
        view.layoutParams = ViewGroup.LayoutParams(size, size)
        view.setPadding(padding, padding, padding, padding)
        view.setImageDrawable(ToolIconDrawable(icon))
        view.contentDescription = icon.name.lowercase()
        imageView = view
        // The new style gets the editor that may have been set before the view existed.
        createdStyle = createStyle(view).also { it.editText = editText }
        return view
    }

    override val style: IARE_Style
        get() = createdStyle ?: throw IllegalStateException("getView must be called before style")

    override fun setEditText(editText: AREditText?) {
        this.editText = editText
        // Before getView, only the stored field changes, and there is no style yet to update.
        createdStyle?.editText = editText
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        createdStyle?.onSelectionChanged(selStart, selEnd)
    }
}

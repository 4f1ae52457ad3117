/*
 * Combines a rich-text editor, its formatting toolbar, a scroll view and a divider line from an
 * inflated layout. The constructor checks that all four children exist and builds the binding. It
 * then reads boolean layout attributes to choose which toolbar items to add, whether the editor is
 * enabled and whether the toolbar is used at all. A used toolbar is attached to the editor;
 * otherwise toolbar and divider are hidden. Callers then fill the editor through setHint and
 * setHtmlContent.
 */
package com.zentatra.medace.ui.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import api2.ToolbarActionModeCallback
import app.binding.RichEditBinding
import app.navigation3.ThemeAttributes
import androidx.viewbinding.ViewBindings
import com.jalvario.AREditText
import com.jalvario.styles.toolbar.ARE_ToolbarDefault
import com.jalvario.styles.toolitems.ARE_ToolItem_AlignmentCenter
import com.jalvario.styles.toolitems.ARE_ToolItem_AlignmentLeft
import com.jalvario.styles.toolitems.ARE_ToolItem_AlignmentRight
import com.jalvario.styles.toolitems.ARE_ToolItem_Bold
import com.jalvario.styles.toolitems.ARE_ToolItem_Image
import com.jalvario.styles.toolitems.ARE_ToolItem_Italic
import com.jalvario.styles.toolitems.ARE_ToolItem_Link
import com.jalvario.styles.toolitems.ARE_ToolItem_ListBullet
import com.jalvario.styles.toolitems.ARE_ToolItem_ListNumber
import com.zentatra.medace.R
import filters.hide

class MedAceRichEditTextView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {
    var binding: RichEditBinding
    private var toolbarRequired: Boolean = true
    /**
     * Set only when the image item is added, so it stays null when the layout turns images off.
     */
    var refToolbarImageRef: ARE_ToolItem_Image? = null

    init {
        val layoutId = R.layout.layout_richedittext_view
        val view = LayoutInflater.from(context).inflate(layoutId, this, false)
        addView(view)
        val id = R.id.areAnswer
        var editAr: AREditText? = null
        editAr = ViewBindings.findChildViewById(view, id) as AREditText?
        val id2 = R.id.areToolbar
        var toolbarARE: ARE_ToolbarDefault? = null
        toolbarARE = ViewBindings.findChildViewById(view, id2) as ARE_ToolbarDefault?
        val id3 = R.id.scrollView
        var nestedScrollView: NestedScrollView? = null
        // The scroll view is only checked for presence and is not stored in the binding.
        nestedScrollView = ViewBindings.findChildViewById(view, id3) as NestedScrollView?
        val id4 = R.id.viewLine
        var viewLine: View? = null
        viewLine = ViewBindings.findChildViewById(view, id4)
        if (editAr == null || toolbarARE == null || nestedScrollView == null || viewLine==null) {
            // Picks the first missing child in the order editor, toolbar, scroll view, divider.
            val missingId: Int? = if (editAr == null) id else if (toolbarARE == null) id2 else if (nestedScrollView==null) id3 else id4
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId!!)}")
        }
        binding = RichEditBinding(view as LinearLayoutCompat, editAr, toolbarARE, viewLine)
        val styledAttributes = context.obtainStyledAttributes(attrs,
            R.styleable.MedAceRichEditTextView)
        // The try makes sure the attribute array is recycled even if adding a toolbar item throws.
        try {
            val toolbar = binding.toolbar
            // Every item defaults to shown. Items are added in this fixed order whatever their
            // attribute index: bold, italic, link, bullets, numbers, left, center and right
            // alignment, then image.
            if (styledAttributes.getBoolean(0, true)) {
                toolbar.addToolbarItem(ARE_ToolItem_Bold())
            }
            if (styledAttributes.getBoolean(4, true)) {
                toolbar.addToolbarItem(ARE_ToolItem_Italic())
            }

            if (styledAttributes.getBoolean(6, true)) {
                toolbar.addToolbarItem(ARE_ToolItem_Link())
            }

            if (styledAttributes.getBoolean(7, true)) {
                toolbar.addToolbarItem(ARE_ToolItem_ListBullet())
            }

            if (styledAttributes.getBoolean(8, true)) {
                toolbar.addToolbarItem(ARE_ToolItem_ListNumber())
            }

            if (styledAttributes.getBoolean(5, true)) {
                toolbar.addToolbarItem(ARE_ToolItem_AlignmentLeft())
            }

            if (styledAttributes.getBoolean(1, true)) {
                toolbar.addToolbarItem(ARE_ToolItem_AlignmentCenter())
            }

            if (styledAttributes.getBoolean(9, true)) {
                toolbar.addToolbarItem(ARE_ToolItem_AlignmentRight())
            }

            if (styledAttributes.getBoolean(3, true)) {

                ARE_ToolItem_Image().also {
                    refToolbarImageRef = it
                    toolbar.addToolbarItem(it)
                }
            }

            binding.editor.isEnabled =
                styledAttributes.getBoolean(2,
                    true)

            // Read here but acted on only after the try block.
            toolbarRequired=
                styledAttributes.getBoolean(10,
                    true)

            // Long press and text selection are turned off, and one callback serves both the
            // insertion and selection action modes.
            binding.editor.apply {
                isLongClickable=false
                setTextIsSelectable(false)
                val callback = ToolbarActionModeCallback()
                customInsertionActionModeCallback = callback
                customSelectionActionModeCallback = callback
            }

        } finally {
            styledAttributes.recycle()
        }
        if (toolbarRequired) {
            // The editor is linked to the toolbar only on this branch; with the toolbar off it
            // gets none.
            binding.editor.setToolbar(binding.toolbar)
        }else{
            binding.toolbar.hide()
            binding.viewLine.hide()
        }
    }

    fun setHint(s: String?) {
        binding.editor.hint = s
    }

    fun setHtmlContent(htmlContent: String?){
        // Clearing first means a null argument leaves the editor empty instead of keeping old
        // content.
        binding.editor.clearHtml()
        if(htmlContent!=null){
            binding.editor.fromHtml(htmlContent)
        }
    }

    /**
     * Only the field changes; init has already attached or hidden the toolbar, and nothing here
     * reads the field again.
     */
    fun setToolbarRequire(required: Boolean) {
        toolbarRequired = required
    }
}

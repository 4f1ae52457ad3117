package com.jalvario

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.jalvario.spans.AreImageGetter
import com.jalvario.styles.toolbar.ARE_ToolbarDefault

/**
 * The rich text editor: an EditText whose content is styled by the tool items of an attached
 * [ARE_ToolbarDefault], and read or written as HTML ([getHtml], [fromHtml]).
 */
open class AREditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var toolbar: ARE_ToolbarDefault? = null

    /** Set while text is replaced from code, so typing styles are not applied to it. */
    private var settingContent = false

    init {
        addTextChangedListener(object : TextWatcher {
            private var start = 0
            private var count = 0

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this.start = start
                this.count = count
            }

            override fun afterTextChanged(s: Editable) {
                if (settingContent || count <= 0) return
                val end = (start + count).coerceAtMost(s.length)
                toolbar?.toolItems?.forEach { it.style.applyStyle(s, start, end) }
            }
        })
    }

    /** Attaches the toolbar: its items act on this editor from now on. */
    fun setToolbar(toolbar: ARE_ToolbarDefault) {
        this.toolbar = toolbar
        toolbar.setEditText(this)
    }

    fun getToolbar(): ARE_ToolbarDefault? = toolbar

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Also called from the super constructor, while the toolbar field is still null.
        toolbar?.toolItems?.forEach { it.onSelectionChanged(selStart, selEnd) }
    }

    /** Refreshes the toolbar buttons' checked states after a style changed the text. */
    fun toolbarStylesChanged() {
        val start = selectionStart
        val end = selectionEnd
        toolbar?.toolItems?.forEach { it.onSelectionChanged(start, end) }
    }

    /** The content as HTML (paragraphs, bold/italic, links, lists, alignment, images). */
    val html: String
        get() {
            val content = text ?: return ""
            if (content.isEmpty()) return ""
            return Html.toHtml(content, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
        }

    /** Appends the given HTML at the cursor (call [clearHtml] first to replace the content). */
    fun fromHtml(html: String?) {
        if (html.isNullOrEmpty()) return
        val spanned: Spanned = Html.fromHtml(
            html,
            Html.FROM_HTML_MODE_COMPACT,
            AreImageGetter(this),
            null
        )
        val editable = editableText ?: return
        settingContent = true
        try {
            val at = selectionStart.coerceIn(0, editable.length)
            editable.insert(at, trimTrailingNewlines(spanned))
        } finally {
            settingContent = false
        }
    }

    /** Empties the editor. */
    fun clearHtml() {
        settingContent = true
        try {
            setText("")
        } finally {
            settingContent = false
        }
    }

    private fun trimTrailingNewlines(text: Spanned): CharSequence {
        var end = text.length
        while (end > 0 && text[end - 1] == '\n') end--
        return text.subSequence(0, end)
    }
}

/*
 * Links text through a dialog. onClick stores the selection in two fields, then either opens
 * ARE_Link's editor for a link already there or shows a new-link dialog. That dialog's OK path
 * ends in a, which calls insertLink with the typed url. The fields carry the selection across the
 * dialog, because insertLink runs later. onSelectionChanged checks the button whenever a URLSpan
 * touches the selection.
 */
package com.jalvario.styles.toolitems.styles

import android.text.Spannable
import android.text.style.URLSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.jalvario.AREditText
import com.jalvario.styles.ARE_ABS_Style
import com.jalvario.styles.ARE_Link
import com.jalvario.styles.StyleClickListener

/**
 * Adds a link: asks for the url, then links the selected text (or inserts the url itself when
 * nothing is selected). With the cursor inside a link, edits that link instead.
 */
class ARE_Style_Link(imageView: ImageView) : ARE_ABS_Style(imageView) {
    private var selectionStart = 0
    private var selectionEnd = 0

    override fun onClick(editText: AREditText) {
        val text = editText.editableText ?: return
        selectionStart = editText.selectionStart.coerceAtLeast(0)
        // The end is clamped to at least the start, so the stored range is never reversed.
        selectionEnd = editText.selectionEnd.coerceAtLeast(selectionStart)
        val existing = text.getSpans(selectionStart, selectionEnd, URLSpan::class.java).firstOrNull()
        if (existing != null) {
            ARE_Link(editText, existing).openEditDialog(editText.context)
            return
        }
        val content = ARE_Link.linkDialogView(editText.context, null)
        val dialog = AlertDialog.Builder(editText.context)
            .setTitle("Link")
            .setView(content)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        // getButton returns the button only after show(), so the OK listener is replaced here.
        // Replacing it stops the button from closing the dialog on its own.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(StyleClickListener(this, content, dialog, 1))
    }

    private fun insertLink(url: String) {
        val editText = editText ?: return
        val text = editText.editableText ?: return
        if (url.isBlank()) return
        val target = ARE_Link.normalizeUrl(url)
        // The text can change while the dialog is open, so the stored offsets are clamped to its
        // current length.
        val start = selectionStart.coerceIn(0, text.length)
        var end = selectionEnd.coerceIn(start, text.length)
        // With a bare cursor, the raw url is inserted and linked, while the span points at the
        // normalized url. At offset 3, a 10-character url is linked over [3,13).
        if (start == end) {
            text.insert(start, url)
            end = start + url.length
        }
        // Links overlapping the range are dropped, so only the new URLSpan remains there.
        text.getSpans(start, end, URLSpan::class.java).forEach { text.removeSpan(it) }
        text.setSpan(URLSpan(target), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        editText.setSelection(end)
    }

    override fun onSelectionChanged(start: Int, end: Int) {
        val text = editText?.text ?: return
        if (start < 0) return
        isChecked = text.getSpans(start, end, URLSpan::class.java).isNotEmpty()
    }

    companion object {
        /** The OK button of the new-link dialog: links the text and closes the dialog. */
        @JvmStatic
        fun a(style: ARE_Style_Link, dialogView: View, dialog: AlertDialog, button: View) {
            val field = dialogView.findViewWithTag<EditText>(ARE_Link.URL_FIELD_TAG)
            // A missing field gives an empty string, which insertLink ignores; the dialog closes
            // either way.
            style.insertLink(field?.text?.toString().orEmpty().trim())
            dialog.dismiss()
        }
    }
}

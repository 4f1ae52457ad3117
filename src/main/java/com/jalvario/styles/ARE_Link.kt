package com.jalvario.styles

import android.content.Context
import android.text.Spannable
import android.text.style.URLSpan
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.jalvario.AREditText

/**
 * Edits a link already in the editor: a dialog shows its url; OK replaces the url (an empty url
 * removes the link, keeping its text).
 */
class ARE_Link(val editText: AREditText, val span: URLSpan) {

    fun openEditDialog(context: Context) {
        val content = linkDialogView(context, span.url)
        val dialog = AlertDialog.Builder(context)
            .setTitle("Link")
            .setView(content)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(StyleClickListener(this, content, dialog, 0))
    }

    private fun apply(url: String) {
        val text = editText.text as? Spannable ?: return
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        if (start < 0 || end < 0) return
        text.removeSpan(span)
        if (url.isNotBlank()) {
            text.setSpan(URLSpan(normalizeUrl(url)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    companion object {
        /** Tag of the url field inside the dialog view. */
        const val URL_FIELD_TAG = "are_link_url"

        /** The OK button of the edit dialog: applies the entered url and closes the dialog. */
        @JvmStatic
        fun b(link: ARE_Link, dialogView: View, dialog: AlertDialog, button: View) {
            val field = dialogView.findViewWithTag<EditText>(URL_FIELD_TAG)
            link.apply(field?.text?.toString().orEmpty().trim())
            dialog.dismiss()
        }

        /** The dialog content: one url field (tagged [URL_FIELD_TAG]) with padding. */
        @JvmStatic
        fun linkDialogView(context: Context, url: String?): View {
            val field = EditText(context)
            field.tag = URL_FIELD_TAG
            field.hint = "https://"
            field.setSingleLine()
            field.setText(url.orEmpty())
            val frame = FrameLayout(context)
            val pad = (20 * context.resources.displayMetrics.density).toInt()
            frame.setPadding(pad, pad / 2, pad, 0)
            frame.addView(field)
            return frame
        }

        @JvmStatic
        fun normalizeUrl(url: String): String =
            if (url.contains("://") || url.startsWith("mailto:") || url.startsWith("tel:")) url
            else "https://$url"
    }
}

package utils

import android.widget.TextView
import filters.ViewUtils
import filters.setResizableText

// Text helpers of the TP subject details header (filters.ViewExtensions does the work).

/** A count as shown in the subject summary. */
fun Int.formatCount(): String = ViewUtils.formatCount(this)

/** [text] (may hold HTML) cut to [maxLines] with a "more" toggle; [listener] hears the toggles. */
fun TextView.setFormattedText(text: String?, maxLines: Int, expanded: Boolean, listener: Function1<*, *>?) =
    setResizableText(text, maxLines, expanded, listener)

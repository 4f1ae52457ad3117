/*
 * Clickable span that toggles resizable text: a click rebuilds the TextView through
 * setResizableText with the opposite of its stored expanded state, so each instance only flips one
 * way. It draws as colored text without an underline.
 */
package app.transition

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.zentatra.medace.R
import compat.ColorCompat
import filters.setResizableText

class ToggleClickableSpan(
    val expanded: Boolean,
    val textView: TextView,
    val fullText: String,

    val maxLines: Int,
    val callback: Function1<*, *>,
    val context: Context
) : ClickableSpan() {

    fun applyStyle(textPaint: TextPaint) {
        textPaint.isUnderlineText = false
        textPaint.color = ColorCompat.getColor(context, R.color.day_night_blue13_blue16)

    }

    override fun onClick(widget: View) {
        if (expanded) {

            textView.setResizableText(fullText, maxLines, false, callback)
        } else {

            textView.setResizableText(fullText, maxLines, true,  callback )
        }
    }

    /**
     * super is not called, so only applyStyle's color and no-underline settings apply on each
     * redraw.
     */
    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds)
    }

}

/*
 * A clickable span drawn in the day-night blue colour with no underline; a tap clears the
 * selection, redraws the view, then hands the click to the listener in clickPair.
 */
package api2

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.zentatra.medace.R

class ClickableTextSpan(val textView: TextView,val clickPair: Pair<String,View.OnClickListener>) : ClickableSpan() {

    override fun onClick(view: View) {
        val text = (view as TextView).text
        // This needs the clicked view to be a TextView holding Spannable text; either cast throws
        // otherwise.
        Selection.setSelection(text as Spannable, 0)
        view.invalidate()
        (clickPair.second).onClick(view)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = textView.context.getColor(R.color.day_night_blue13_blue16)
        textPaint.isUnderlineText = false
    }
}

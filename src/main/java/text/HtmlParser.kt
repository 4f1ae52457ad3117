package text

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Turns HTML text into styled text for a TextView. */
object HtmlParser {
    /** [flags] are HtmlCompat.FROM_HTML_* flags (63 = FROM_HTML_MODE_COMPACT). */
    @JvmStatic
    fun parse(html: String, flags: Int): Spanned = HtmlCompat.fromHtml(html, flags)
}

package extensions

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.firebase.analytics.FirebaseAnalytics
import filters.ViewUtils
import filters.setUnderlinedText

/*
 * View, list and navigation helpers of the login, account, dashboard and subscription screens.
 */

/** Shows [text] underlined, the way the screens mark a tappable text. */
fun TextView.applyText(text: String) = setUnderlinedText(text)

/** Sets the text of a button. */
fun TextView.setButtonText(text: CharSequence?) {
    this.text = text
}

/** Sets the title of a button. */
fun TextView.setButtonTitle(text: CharSequence?) {
    this.text = text
}

/** Shows [text], or hides the view when there is none. */
fun TextView.setTextOrHide(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        this.text = text
        visibility = View.VISIBLE
    }
}

/**
 * Shows [html] as formatted text in at most [maxLines] lines (ellipsized); [trim] drops the
 * trailing blank lines HTML paragraphs leave. With [onLinkClicked], a tap on a link hands its URL
 * over instead of opening it.
 */
fun TextView.safeHtml(html: String?, maxLines: Int, trim: Boolean, onLinkClicked: ((String) -> Unit)?) {
    val spanned = SpannableStringBuilder(HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT))
    if (trim) {
        while (spanned.isNotEmpty() && spanned[spanned.length - 1].isWhitespace()) {
            spanned.delete(spanned.length - 1, spanned.length)
        }
    }
    if (onLinkClicked != null) {
        for (span in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            spanned.removeSpan(span)
            spanned.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onLinkClicked(span.url)
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        movementMethod = LinkMovementMethod.getInstance()
    }
    if (maxLines > 0) {
        this.maxLines = maxLines
        ellipsize = TextUtils.TruncateAt.END
    }
    text = spanned
}

/** Loads the image at [url] into the view. */
fun ImageView.loadImageFromUrl(url: String?) {
    load(url)
}

/** Loads the image at [url], showing [placeholderRes] while loading and [errorRes] when it fails. */
fun ImageView.loadImageOrTxt(url: String?, placeholderRes: Int, errorRes: Int) {
    load(url) {
        placeholder(placeholderRes)
        error(errorRes)
        fallback(errorRes)
    }
}

/** A vertical list. */
fun RecyclerView.applyVerticalLayout() {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
}

/** A vertical list. */
fun RecyclerView.setLinearLayoutManager() {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
}

/** A grid of two columns. */
fun RecyclerView.setGridLayoutManager(spanCount: Int = 2) {
    layoutManager = GridLayoutManager(context, spanCount)
}

/** Leaves the current destination. */
fun Fragment.popDestination() {
    findNavController().popBackStack()
}

/** Opens the dialog destination of [directions]. */
fun Fragment.showDialog(directions: NavDirections) {
    findNavController().navigate(directions)
}

/** Hands a value back to the previous destination under [key]. */
fun setFragmentResult(fragment: Fragment, key: String, value: Any?) =
    ViewUtils.setNavigationResult(fragment, key, value)

/** Hands a value back to the previous destination under [key]. */
@JvmName("setFragmentResultFrom")
fun Fragment.setFragmentResult(key: String, value: Any?) =
    ViewUtils.setNavigationResult(this, key, value)

/**
 * Logs an analytics event: a screen view of [name] when [isScreen], otherwise the event [name].
 */
fun Fragment.logGoogleAnalyticsEvent(name: String, isScreen: Boolean) {
    val analytics = FirebaseAnalytics.getInstance(requireContext())
    if (isScreen) {
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
        })
    } else {
        analytics.logEvent(name, Bundle())
    }
}

package app.extensions

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import filters.ViewUtils
import filters.setResizableText

// View and navigation helpers under the names the topic and dashboard screens import; they hand
// on to filters.ViewExtensions / filters.ViewUtils.

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Navigates unless the current destination has no such action (a double tap). */
fun Fragment.safeNavigate(directions: NavDirections) = ViewUtils.navigateSafe(this, directions)

fun Fragment.navigateTo(directions: NavDirections) = ViewUtils.navigate(this, directions)

/**
 * Shows [html] cut to [maxLines] with a "more" toggle (filters.setResizableText; [isAnimate] is
 * its expanded flag, as the video rows pass it); [listener] hears the toggles.
 */
fun TextView.visibilityCliperTextView(html: String?, maxLines: Int, isAnimate: Boolean, listener: Function1<*, *>?) =
    setResizableText(html, maxLines, isAnimate, listener)

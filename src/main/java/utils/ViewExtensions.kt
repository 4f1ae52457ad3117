package utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.load

/*
 * View helpers of the account, profile, faculty and MCQ screens.
 */

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Removes the view from the layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Loads the image at [url] into the view. */
fun ImageView.loadImage(url: String?) {
    load(url)
}

/** Loads the image at [url], showing [placeholderRes] while loading and [errorRes] when it fails. */
fun ImageView.loadImage(url: String?, placeholderRes: Int, errorRes: Int) {
    load(url) {
        placeholder(placeholderRes)
        error(errorRes)
        fallback(errorRes)
    }
}

/** Sets the label text of a button or text view. */
fun TextView.applyLabel(text: CharSequence?) {
    this.text = text
}

/** The HTML text as formatted text (compact mode). */
fun String.toHtml(): CharSequence =
    androidx.core.text.HtmlCompat.fromHtml(this, androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT)

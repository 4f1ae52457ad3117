package extensions

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import filters.ViewUtils
import filters.onTextChanged as onEditTextChanged

// Navigation, result and text helpers of the learn screens (sessions, bookmarks, downloads,
// notes, subject details); they hand on to filters.ViewUtils / filters.ViewExtensions.

/** "" for a null string. */
fun String?.orEmptyString(): String = this ?: ""

/** The class name, as a log tag. */
fun Any.logTag(): String = this::class.java.simpleName

fun Fragment.navigate(directions: NavDirections) = ViewUtils.navigate(this, directions)

fun Fragment.navigateTo(directions: NavDirections) = ViewUtils.navigate(this, directions)

fun Fragment.navigateToDirections(directions: NavDirections) = ViewUtils.navigate(this, directions)

/** Pops this screen; false when there was nothing to pop. */
fun Fragment.navigateBack(): Boolean = ViewUtils.navigateBack(this)

/** Hands [value] to the previous screen under [key]. */
fun Fragment.sendResult(key: String, value: Any?) = ViewUtils.sendResult(this, key, value)

/** Calls [callback] with each result another screen sends to [destinationId] under [key]. */
fun Fragment.subscribeResult(destinationId: Int, key: String, callback: (Any?) -> Unit) =
    ViewUtils.observeNavigationResult(this, destinationId, key, callback)

fun Fragment.setResultListener(destinationId: Int, key: String, callback: (Any?) -> Unit) =
    ViewUtils.observeNavigationResult(this, destinationId, key, callback)

/** As subscribeResult, with the result cast to [T]. */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.setFragmentResultListener(destinationId: Int, key: String, callback: (T) -> Unit) =
    ViewUtils.observeNavigationResult(this, destinationId, key) { callback(it as T) }

/**
 * As subscribeResult, with the key and the result as a Bundle: a Bundle result as it is; an Int,
 * Boolean or String put under [key]; any other object (an updated item) reported as
 * `true` under [key], its arrival being the news.
 */
fun Fragment.listenForResult(destinationId: Int, key: String, callback: (String, Bundle) -> Unit) =
    ViewUtils.observeNavigationResult(this, destinationId, key) { value ->
        val bundle = value as? Bundle ?: Bundle().apply {
            when (value) {
                null -> Unit
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                else -> putBoolean(key, true)
            }
        }
        callback(key, bundle)
    }

/** Calls back after every change of the text. */
fun EditText.onTextChanged(onChanged: (CharSequence?) -> Unit) = onEditTextChanged(onChanged)

/** A "View all" style link: [text] underlined. */
fun TextView.setViewAllText(text: String) {
    val underlined = SpannableString(text)
    underlined.setSpan(UnderlineSpan(), 0, text.length, 0)
    this.text = underlined
}

/** The display name of a picked file (content or file [uri]); "" when it has none. */
fun Context.getFileName(uri: Uri): String {
    if (uri.scheme == "content") {
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0) return cursor.getString(index)
            }
        }
    }
    return uri.lastPathSegment ?: ""
}

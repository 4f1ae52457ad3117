package util

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import filters.hide as hideView
import filters.onTextChanged as onTextChangedOf
import filters.setNavigationResult as setNavigationResultOf
import filters.setSpannableText
import filters.show as showView

// The same view helpers as in package filters, under the names some screens import.

fun View.show() = showView()

fun View.hide() = hideView()

fun EditText.onTextChanged(onChanged: (CharSequence?) -> Unit) = onTextChangedOf(onChanged)

fun Fragment.setNavigationResult(key: String, value: Any?) = setNavigationResultOf(key, value)

/** Two parts in one text, "leading trailing", each with its own colour and text appearance. */
fun TextView.setStyledText(
    leadingText: String,
    leadingColorRes: Int,
    leadingStyleRes: Int,
    trailingText: String,
    trailingColorRes: Int,
    trailingStyleRes: Int,
) = setSpannableText(leadingText, leadingColorRes, leadingStyleRes, trailingText, trailingColorRes, trailingStyleRes)

/** The items of an array as a list, in order; the array is expected to be filled. */
@Suppress("UNCHECKED_CAST")
fun <T> arrayToList(items: Array<out T?>): List<T> = items.toList() as List<T>

package filters

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.constants.DrawablePosition
import app.dashboard.ActionDashboardToUpdates
import app.transition.ToggleClickableSpan
import coil.load
import com.zentatra.medace.R

// View helpers used as extensions (view.show()) or as plain calls (show(view)).

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.visible() = show()

fun View.gone() = hide()

fun View.showView() = show()

fun View.hideView() = hide()

fun Group.showGroup() {
    visibility = View.VISIBLE
}

@JvmName("showPlain")
fun show(view: View) = view.show()

@JvmName("hidePlain")
fun hide(view: View) = view.hide()

// ─── Navigation ──────────────────────────────────────────────────────────────

fun Fragment.navigate(directions: NavDirections) = ViewUtils.navigate(this, directions)

fun Fragment.navigateTo(directions: NavDirections) = ViewUtils.navigate(this, directions)

fun Fragment.safeNavigate(directions: NavDirections) = ViewUtils.navigateSafe(this, directions)

fun Fragment.navigateBack(): Boolean = ViewUtils.navigateBack(this)

/** Opens the updates feed for a section: first is its title, second its code ("FC" or "RU"). */
fun Fragment.openSection(section: Pair<String, String>) {
    ViewUtils.navigate(this, ActionDashboardToUpdates(section.first, section.second, false))
}

/** Closes a sheet without handing any result back. */
fun DialogFragment.dismissWithoutSaving() {
    dismiss()
}

// ─── Navigation results ──────────────────────────────────────────────────────

fun Fragment.setNavigationResult(key: String, value: Any?) = ViewUtils.setNavigationResult(this, key, value)

fun Fragment.sendResult(key: String, value: Any?) = ViewUtils.setNavigationResult(this, key, value)

fun Fragment.send(key: String, value: Any?) = ViewUtils.setNavigationResult(this, key, value)

fun setFragmentResult(fragment: Fragment, key: String, value: Any?) =
    ViewUtils.setNavigationResult(fragment, key, value)

/**
 * Hands a result sent back to [destinationId] to [callback] once that destination is resumed again
 * (the sender, often a sheet on top of it, is gone by then, so the callback may navigate from
 * there); each result is handled once, so a recreated view does not get it again.
 */
fun setResultListener(fragment: Fragment, destinationId: Int, key: String, callback: (Any?) -> Any?) {
    val entry = fragment.findNavController().getBackStackEntry(destinationId)
    val observer = androidx.lifecycle.LifecycleEventObserver { _, event ->
        if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME && entry.savedStateHandle.contains(key)) {
            callback(entry.savedStateHandle.remove<Any?>(key))
        }
    }
    entry.lifecycle.addObserver(observer)
    fragment.viewLifecycleOwner.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
        if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) entry.lifecycle.removeObserver(observer)
    })
}

fun listenForResult(listener: Fragment, fragmentId: Int, requestKey: String, callback: (Any?) -> Unit) {
    ViewUtils.observeNavigationResult(listener, fragmentId, requestKey, callback)
}

@JvmName("listenForResultOn")
fun Fragment.listenForResult(fragmentId: Int, requestKey: String, callback: (Any?) -> Unit) {
    ViewUtils.observeNavigationResult(this, fragmentId, requestKey, callback)
}

/** Calls back when any value arrives under the key; the value itself is not used. */
fun Fragment.receiveUnit(destinationId: Int, key: String, callback: () -> Unit) {
    ViewUtils.observeNavigationResult(this, destinationId, key) { callback() }
}

// ─── Text ────────────────────────────────────────────────────────────────────

fun TextView.setButtonText(text: CharSequence?) {
    this.text = text
}

fun TextView.setLabelText(text: CharSequence?) {
    this.text = text
}

/** Shows the text underlined, the way the screens mark a tappable text. */
fun TextView.setUnderlinedText(text: String) {
    val spannable = SpannableString(text)
    spannable.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = spannable
}

fun TextView.applyText(text: String) = setUnderlinedText(text)

fun TextView.setDrawable(position: DrawablePosition, drawableRes: Int) =
    ViewUtils.setDrawable(this, position, drawableRes)

fun TextView.setCompoundDrawableWithIntrinsicBounds(position: DrawablePosition, drawableRes: Int) =
    ViewUtils.setDrawable(this, position, drawableRes)

/**
 * Two parts in one text, "leading hint", each with its own colour and text appearance.
 */
fun TextView.setSpannableText(
    leadingText: String,
    leadingColorRes: Int,
    leadingStyleRes: Int,
    trailingText: String,
    trailingColorRes: Int,
    trailingStyleRes: Int,
) {
    val builder = SpannableStringBuilder()
    appendStyled(builder, context, leadingText, leadingColorRes, leadingStyleRes)
    builder.append(" ")
    appendStyled(builder, context, trailingText, trailingColorRes, trailingStyleRes)
    this.text = builder
}

private fun appendStyled(builder: SpannableStringBuilder, context: Context, text: String, colorRes: Int, styleRes: Int) {
    val start = builder.length
    builder.append(text)
    val end = builder.length
    builder.setSpan(TextAppearanceSpan(context, styleRes), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Makes the first occurrence of pair.first in the current text tappable; a tap runs pair.second. */
fun TextView.setClickableSpan(link: Pair<String, () -> Unit>) {
    applyClickSpans(Pair(link.first, View.OnClickListener { link.second() }))
}

/** Makes the first occurrence of each text tappable; a tap goes to its listener. */
fun TextView.applyClickSpans(vararg links: Pair<String, View.OnClickListener>) {
    val current = text ?: return
    val spannable = SpannableString(current)
    for ((linkText, listener) in links) {
        val start = current.indexOf(linkText)
        if (start < 0) continue
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = spannable
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}

/**
 * Shows fullText cut to maxLines with a tappable "more", or in full with a tappable "less" when
 * expanded is false. A tap re-renders the text in the other state. A null text leaves the view
 * alone.
 */
fun TextView.setResizableText(fullText: String?, maxLines: Int, expanded: Boolean, callback: Function1<*, *>?) {
    if (fullText == null) return
    val textView = this
    textView.text = fullText
    textView.post {
        val layout = textView.layout
        if (layout == null || layout.lineCount <= maxLines) {
            textView.text = fullText
            return@post
        }
        val builder = SpannableStringBuilder()
        val label: String
        if (expanded) {
            // Collapsed: the text up to the last line allowed, then "... more".
            label = textView.context.getString(R.string.read_more)
            val end = layout.getLineEnd(maxLines - 1)
            val cut = (end - label.length - 4).coerceAtLeast(0)
            builder.append(fullText.substring(0, cut).trimEnd()).append("... ")
        } else {
            label = textView.context.getString(R.string.read_less)
            builder.append(fullText).append(" ")
        }
        val start = builder.length
        builder.append(label)
        builder.setSpan(
            ToggleClickableSpan(expanded, textView, fullText, maxLines, callback ?: { _: Any? -> }, textView.context),
            start,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = builder
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

fun TextView.setExpandableText(fullText: String?, maxLines: Int, expanded: Boolean, callback: Function1<*, *>?) =
    setResizableText(fullText, maxLines, expanded, callback)

fun TextView.ellipsize(fullText: String?, maxLines: Int, expanded: Boolean, callback: Function1<*, *>?) =
    setResizableText(fullText, maxLines, expanded, callback)

/** Calls back after every change of the text. */
fun EditText.onTextChanged(onChanged: (CharSequence?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onChanged(s)
        }

        override fun afterTextChanged(s: Editable?) {}
    })
}

fun Int.formatCount(): String = ViewUtils.formatCount(this)

/** A subject name as shown in filters: first letter upper case, the rest lower case. */
fun formatSubject(subject: String): String =
    subject.lowercase().replaceFirstChar { it.titlecase() }

// ─── Images ──────────────────────────────────────────────────────────────────

fun ImageView.loadImage(imageUrl: String?, placeholderRes: Int = 0, errorRes: Int = 0) =
    ViewUtils.loadImage(this, imageUrl, placeholderRes, errorRes)

fun ImageView.loadImage(imageUrl: String?, context: Context) {
    load(imageUrl, coil.Coil.imageLoader(context))
}

fun ImageView.loadUrl(url: String) = ViewUtils.loadImage(this, url)

// ─── Other ───────────────────────────────────────────────────────────────────

/** Writes a debug line naming the source of an event that has nothing else to report. */
fun logEvent(source: Any?) {
    Log.d("MedAce", "event from ${source?.javaClass?.simpleName}")
}

/** A list to start an adapter with: just the given placeholder items. */
fun <T> buildEmptyItems(vararg items: T): MutableList<T> = items.toMutableList()

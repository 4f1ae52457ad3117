package filters

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import api2.AppUtils
import app.constants.DrawablePosition
import coil.load
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import java.text.NumberFormat
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Small helpers shared by the screens: navigation and navigation results, view visibility, text
 * and images, Hilt view model factories and entry points, and coroutine starts for Java callers.
 */
object ViewUtils {

    /** Largest attachment (image or file) a user may add, in bytes. */
    private const val MAX_ATTACHMENT_BYTES = 5L * 1024 * 1024

    // ─── Navigation ──────────────────────────────────────────────────────────

    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections) {
        fragment.findNavController().navigate(directions)
    }

    @JvmStatic
    fun navigateTo(fragment: Fragment, directions: NavDirections) {
        navigate(fragment, directions)
    }

    @JvmStatic
    fun launchAction(fragment: Fragment, directions: NavDirections) {
        navigate(fragment, directions)
    }

    @JvmStatic
    fun openStaticPage(fragment: Fragment, directions: NavDirections) {
        navigate(fragment, directions)
    }

    /** Navigates only when the current destination knows the action, so a double tap is ignored. */
    @JvmStatic
    fun navigateSafe(fragment: Fragment, directions: NavDirections) {
        val navController = fragment.findNavController()
        val destination = navController.currentDestination ?: return
        if (destination.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }

    @JvmStatic
    fun navigateToUri(fragment: Fragment, uri: Uri, options: NavOptions?) {
        fragment.findNavController().navigate(uri, options)
    }

    @JvmStatic
    fun navigateBack(fragment: Fragment): Boolean {
        return fragment.findNavController().popBackStack()
    }

    @JvmStatic
    @JvmName("navigateBack\$default")
    fun navigateBackDefault(fragment: Fragment): Boolean {
        return navigateBack(fragment)
    }

    @JvmStatic
    fun navigateUp(fragment: Fragment): Boolean {
        return fragment.findNavController().navigateUp()
    }

    /** Leaves a finished test screen. */
    @JvmStatic
    fun finishTest(fragment: Fragment): Boolean {
        return fragment.findNavController().popBackStack()
    }

    /** Opens the plans for locked content (basic science product). */
    @JvmStatic
    fun openUpgradePlans(fragment: Fragment) {
        navigate(
            fragment,
            app.dissection.ActionDissectionVideoModulesFragmentToSubscriptionDetailsFragment(
                fragment.getString(com.zentatra.medace.R.string.basic_science)
            )
        )
    }

    /** Opens the study plan view from the study plan sheet. */
    @JvmStatic
    fun openPlanDialog(fragment: Fragment) {
        fragment.findNavController().navigate(com.zentatra.medace.R.id.action_open_view_study_plan)
    }

    // ─── Navigation results (saved state of the back stack entries) ─────────

    /** Hands a value back to the previous destination under the given key. */
    @JvmStatic
    fun setNavigationResult(fragment: Fragment, key: String, value: Any?) {
        fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
    }

    @JvmStatic
    fun sendResult(fragment: Fragment, key: String, value: Any?) {
        setNavigationResult(fragment, key, value)
    }

    @JvmStatic
    fun postResult(fragment: Fragment, key: String, value: Any?) {
        setNavigationResult(fragment, key, value)
    }

    @JvmStatic
    fun putFlag(fragment: Fragment, key: String, value: Boolean) {
        setNavigationResult(fragment, key, value)
    }

    @JvmStatic
    fun setFragmentResult(fragment: Fragment, key: String, value: Any?) {
        setNavigationResult(fragment, key, value)
    }

    /**
     * Calls back each time a value is handed back under the key to the back stack entry of the
     * destination (normally the fragment's own destination). Each value is handled once: it is
     * cleared once its callback has run, so a listener registered again later does not get it again.
     * Registered once the fragment's view exists (onViewCreated), the listener goes with that view;
     * before it (initViews of a kept view, onCreate), it lasts as long as the fragment.
     */
    @JvmStatic
    fun observeNavigationResult(
        fragment: Fragment,
        destinationId: Int,
        key: String,
        callback: (Any?) -> Unit
    ) {
        val handle = fragment.findNavController().getBackStackEntry(destinationId).savedStateHandle
        handle.getLiveData<Any?>(key).observe(fragment.viewLifecycleOwnerLiveData.value ?: fragment) {
            if (it != null) {
                callback(it)
                handle[key] = null
            }
        }
    }

    @JvmStatic
    fun listenForResult(fragment: Fragment, destinationId: Int, key: String, callback: (Any?) -> Unit) {
        observeNavigationResult(fragment, destinationId, key, callback)
    }

    @JvmStatic
    fun setFragmentResultListener(
        fragment: Fragment,
        destinationId: Int,
        key: String,
        callback: (Any?) -> Unit
    ) {
        observeNavigationResult(fragment, destinationId, key, callback)
    }

    // ─── Visibility ──────────────────────────────────────────────────────────

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun showView(view: View) = show(view)

    @JvmStatic
    fun hideView(view: View) = hide(view)

    @JvmStatic
    fun setVisible(view: View) = show(view)

    @JvmStatic
    fun visible(view: View) = show(view)

    @JvmStatic
    fun setGone(view: View) = hide(view)

    @JvmStatic
    fun gone(view: View) = hide(view)

    /** Brings the view into sight inside the scrolling container that holds it. */
    @JvmStatic
    fun scrollTo(view: View) {
        var child: View = view
        var parent = view.parent
        var top = view.top
        while (parent is ViewGroup) {
            when (parent) {
                is NestedScrollView -> {
                    parent.smoothScrollTo(0, top)
                    return
                }
                is ScrollView -> {
                    parent.smoothScrollTo(0, top)
                    return
                }
            }
            child = parent
            top += child.top
            parent = child.parent
        }
    }

    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun postOnAnimation(view: View, action: Runnable) {
        view.postOnAnimation(action)
    }

    // ─── Keyboard, sheets, toasts ───────────────────────────────────────────

    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        val view = fragment.view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun dismissKeyboard(fragment: Fragment) = hideKeyboard(fragment)

    @JvmStatic
    fun dismissSheet(sheet: DialogFragment) {
        sheet.dismiss()
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // ─── Toolbar and status bar ──────────────────────────────────────────────

    @JvmStatic
    fun prepareTitleBar(toolbar: Toolbar) {
        toolbar.visibility = View.VISIBLE
    }

    /**
     * Clears what a screen put on the shared toolbar (title, subtitle, navigation icon) and hides
     * it, for screens with a toolbar of their own or none.
     */
    @JvmStatic
    fun resetToolbar(toolbar: Toolbar) {
        toolbar.title = ""
        toolbar.subtitle = null
        toolbar.navigationIcon = null
        toolbar.setNavigationOnClickListener(null)
        toolbar.visibility = View.GONE
    }

    /** A colour code from the server (like "#FFAA00") wins over the colour resource. */
    @JvmStatic
    fun applyStatusBarColor(activity: Activity, colorRes: Int, colorCode: String?) {
        val color = if (!colorCode.isNullOrBlank()) {
            Color.parseColor(colorCode)
        } else {
            ContextCompat.getColor(activity, colorRes)
        }
        activity.window.statusBarColor = color
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, colorRes: Int, colorCode: String?) {
        applyStatusBarColor(activity, colorRes, colorCode)
    }

    // ─── Text ────────────────────────────────────────────────────────────────

    /** The font file with the given resource id, for Compose text styles. */
    @JvmStatic
    fun font(resId: Int): androidx.compose.ui.text.font.Font = androidx.compose.ui.text.font.Font(resId)

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    @JvmStatic
    fun setButtonText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    /** Shows the text, or hides the view when there is none. */
    @JvmStatic
    fun setTextOrGone(view: TextView, text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    fun setHtmlText(view: TextView, html: String) {
        view.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }

    /** Paints the text with a horizontal gradient through the given colours. */
    @JvmStatic
    fun setGradientText(view: TextView, text: CharSequence, colors: IntArray) {
        view.text = text
        val width = view.paint.measureText(text.toString())
        view.paint.shader = LinearGradient(0f, 0f, width, view.textSize, colors, null, Shader.TileMode.CLAMP)
        view.invalidate()
    }

    @JvmStatic
    fun applyGradient(view: TextView, text: CharSequence, colors: IntArray) {
        setGradientText(view, text, colors)
    }

    /** Puts the drawable on the given side of the text, keeping the other sides empty. */
    @JvmStatic
    fun setDrawable(view: TextView, position: DrawablePosition, drawableRes: Int) {
        when (position) {
            DrawablePosition.LEFT -> view.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
            DrawablePosition.TOP -> view.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0)
            DrawablePosition.RIGHT -> view.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)
            DrawablePosition.BOTTOM -> view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, drawableRes)
        }
    }

    @JvmStatic
    fun setDrawableEnd(view: TextView, position: DrawablePosition, drawableRes: Int) {
        setDrawable(view, position, drawableRes)
    }

    /** Calls back after every change of the text. */
    @JvmStatic
    fun addTextChangedListener(editText: EditText, onChanged: (Editable?) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onChanged(s)
            }
        })
    }

    /** Reports the picked entry of the hour drop-down as its text. */
    @JvmStatic
    fun setupHourDropdown(view: AutoCompleteTextView, onSelected: (String) -> Unit) {
        view.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            onSelected(parent.getItemAtPosition(position).toString())
        }
    }

    @JvmStatic
    fun valueOrEmpty(value: String?): String = value ?: ""

    @JvmStatic
    fun nonNullText(value: String?): String = value ?: ""

    @JvmStatic
    fun formatTitle(value: String?): String = value?.trim() ?: ""

    @JvmStatic
    fun formatCount(count: Int): String = count.toString()

    @JvmStatic
    fun formatNumber(number: Int): String = NumberFormat.getInstance().format(number.toLong())

    // ─── Sizes ───────────────────────────────────────────────────────────────

    @JvmStatic
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(value: Int): Int = dp(value)

    @JvmStatic
    fun toPixels(value: Int): Int = dp(value)

    // ─── Images ──────────────────────────────────────────────────────────────

    @JvmStatic
    @JvmOverloads
    fun loadImage(
        imageView: ImageView,
        imageUrl: String?,
        placeholderRes: Int = 0,
        errorRes: Int = 0
    ) {
        imageView.load(imageUrl) {
            if (placeholderRes != 0) placeholder(placeholderRes)
            if (errorRes != 0) error(errorRes)
        }
    }

    @JvmStatic
    fun loadImageWithPlaceholder(imageView: ImageView, imageUrl: String?, placeholderRes: Int, errorRes: Int) {
        loadImage(imageView, imageUrl, placeholderRes, errorRes)
    }

    /** Shows the bundled icon of the subject named by the title. */
    @JvmStatic
    fun loadSubjectIcon(imageView: ImageView, title: String?, context: Context) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, AppUtils.subjectIconRes(title)))
    }

    // ─── Files ───────────────────────────────────────────────────────────────

    /** True when the file behind the uri is known and not larger than the attachment limit. */
    @JvmStatic
    fun isFileSizeValid(uri: Uri, context: Context): Boolean {
        val size = fileSize(uri, context) ?: return false
        return size <= MAX_ATTACHMENT_BYTES
    }

    @JvmStatic
    fun isWithinSizeLimit(uri: Uri, context: Context): Boolean = isFileSizeValid(uri, context)

    private fun fileSize(uri: Uri, context: Context): Long? {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (index >= 0 && !cursor.isNull(index)) return cursor.getLong(index)
            }
        }
        return context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length }
            ?.takeIf { it >= 0 }
    }

    // ─── Analytics ───────────────────────────────────────────────────────────

    @JvmStatic
    fun logEvent(fragment: Fragment, eventName: String, value: String?) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.VALUE, value)
        FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent(eventName, params)
    }

    // ─── Collections ─────────────────────────────────────────────────────────

    @JvmStatic
    fun <T> toList(vararg items: T): List<T> = items.toList()

    @JvmStatic
    fun <T> arrayToList(items: Array<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> asList(items: Array<T>): List<T> = items.asList()

    @JvmStatic
    fun <T> copyList(items: Collection<T>): List<T> = ArrayList(items)

    @JvmStatic
    fun <T> singletonList(item: T): List<T> = listOf(item)

    @JvmStatic
    fun <T> toReadOnlyList(items: Iterable<T>): List<T> = items.toList()

    // ─── Hilt ────────────────────────────────────────────────────────────────

    /** The view model factory of a Hilt fragment: Hilt view models first, then the given one. */
    @JvmStatic
    fun createFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, delegate)

    @JvmStatic
    fun L(fragment: Fragment, delegate: ViewModelProvider.Factory) = createFactory(fragment, delegate)

    @JvmStatic
    fun createHiltFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = createFactory(fragment, delegate)

    @JvmStatic
    fun createViewModelFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) =
        createFactory(fragment, delegate)

    @JvmStatic
    fun fragmentViewModelFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) =
        createFactory(fragment, delegate)

    @JvmStatic
    fun getFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = createFactory(fragment, delegate)

    @JvmStatic
    fun hiltFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = createFactory(fragment, delegate)

    @JvmStatic
    fun hiltViewModelFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) =
        createFactory(fragment, delegate)

    @JvmStatic
    fun wrapFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) = createFactory(fragment, delegate)

    @JvmStatic
    fun wrapViewModelFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) =
        createFactory(fragment, delegate)

    /** The entry point of a Hilt component, or of the component held by a Hilt activity or fragment. */
    @JvmStatic
    fun <T : Any> getEntryPoint(entryPoint: Class<T>, component: Any): T = EntryPoints.get(component, entryPoint)

    // ─── Coroutines ──────────────────────────────────────────────────────────

    @JvmStatic
    fun throwOnFailure(result: Any?) {
        ResultChecks.throwOnFailure(result)
    }

    @JvmStatic
    fun checkResult(result: Any?) {
        ResultChecks.throwOnFailure(result)
    }

    @JvmStatic
    fun createFailure(exception: Throwable): Any = ResultChecks.createFailure(exception)

    /**
     * Starts the block like CoroutineScope.launch. Bit 1 of mask means "default context", bit 2
     * "default start".
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job {
        return scope.launch(contextOf(context, mask), startOf(start, mask), block)
    }

    @JvmStatic
    @JvmName("launch\$default")
    fun launchDefault(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = launch(scope, context, start, block, mask)

    /** Starts the block like CoroutineScope.async; bit 1 of mask means "default context". */
    @JvmStatic
    fun async(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Any?,
        mask: Int
    ): Deferred<Any?> {
        return scope.async(contextOf(context, mask), CoroutineStart.DEFAULT, block)
    }

    private fun contextOf(context: CoroutineContext?, mask: Int): CoroutineContext =
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context

    private fun startOf(start: Int, mask: Int): CoroutineStart =
        if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start]
}

package com.zentatra.medace.learn

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.dashboard.childScreen
import com.zentatra.medace.dashboard.launchToDashboard
import com.zentatra.medace.dashboard.viewWithText
import com.zentatra.medace.testing.AppHarness

/**
 * A user of [product] (with a plan unless [plan] is false) starts the app and taps Learn in the bottom bar;
 * [before] runs once they are logged in, before the app starts.
 */
fun AppHarness.openLearn(product: String, plan: Boolean = true, before: () -> Unit = {}): androidx.fragment.app.Fragment {
    DashboardUser.logIn(this, product, plan)
    before()
    val activity = launchToDashboard()
    activity.findViewById<BottomNavigationView>(com.zentatra.medace.R.id.nav_view)!!.selectedItemId =
        if (product == "BS") com.zentatra.medace.R.id.learnFragment else com.zentatra.medace.R.id.velreFenFragment
    waitUntil { childScreen().view != null && childNav().currentDestination?.id in setOf(com.zentatra.medace.R.id.learnFragment, com.zentatra.medace.R.id.velreFenFragment) }
    idle(300)
    return childScreen()
}

/** Taps the shown text [text]: the click goes to its nearest clickable view, as a finger's would. */
fun AppHarness.tap(text: String) = click(viewWithText(text) ?: throw AssertionError("no \"$text\" on screen: " + AppHarness.visibleTexts(controller!!.get())))

/** Taps [text] once the open sheet or dialog shows it. */
fun AppHarness.tapInDialog(text: String) {
    fun find(v: View): android.widget.TextView? {
        if (v is android.widget.TextView && v.isShown && v.text.toString() == text) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    fun search() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { find(it) }
    waitUntil { search() != null }
    click(search()!!)
}

private fun AppHarness.click(view: View) {
    var v: View? = view
    while (v != null && !v.isClickable) v = v.parent as? View
    v!!.performClick()
    idle(300)
}

/** Waits until the dashboard's graph shows [destination] and its view is made. */
fun AppHarness.waitForScreen(destination: Int): androidx.fragment.app.Fragment {
    try {
        waitUntil { childNav().currentDestination?.id == destination && childScreen().view != null }
    } catch (e: IllegalStateException) {
        throw AssertionError("not at ${context.resources.getResourceEntryName(destination)}: at " +
            childNav().currentDestination?.let { context.resources.getResourceEntryName(it.id) } + " texts " +
            AppHarness.visibleTexts(controller!!.get()) + " requests " + server.requests())
    }
    idle(300)
    return childScreen()
}

/** The web views on screen, outermost first. */
fun AppHarness.shownWebViews(): List<android.webkit.WebView> {
    val out = ArrayList<android.webkit.WebView>()
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is android.webkit.WebView) out.add(v)
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(controller!!.get().window.decorView)
    return out
}

/**
 * The device's PDF engine (the platform's native pdfium, which Robolectric lacks): PdfRenderer's
 * processor reads and draws the pages with PDFBox instead.
 */
@org.robolectric.annotation.Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false, minSdk = 35)
class ShadowPdfProcessor {
    private var document: org.apache.pdfbox.pdmodel.PDDocument? = null

    @org.robolectric.annotation.Implementation
    fun create(input: android.os.ParcelFileDescriptor, params: android.graphics.pdf.LoadParams?) {
        document = org.apache.pdfbox.pdmodel.PDDocument.load(java.io.FileInputStream(input.fileDescriptor).readBytes())
    }

    @org.robolectric.annotation.Implementation
    fun getNumPages(): Int = document!!.numberOfPages

    @org.robolectric.annotation.Implementation
    fun getPageWidth(page: Int): Int = document!!.getPage(page).mediaBox.width.toInt()

    @org.robolectric.annotation.Implementation
    fun getPageHeight(page: Int): Int = document!!.getPage(page).mediaBox.height.toInt()

    @org.robolectric.annotation.Implementation
    fun renderPage(page: Int, bitmap: android.graphics.Bitmap, clip: android.graphics.Rect?, transform: android.graphics.Matrix?,
                   params: android.graphics.pdf.RenderParams?, forPrinting: Boolean) {
        val image = org.apache.pdfbox.rendering.PDFRenderer(document).renderImage(page, bitmap.width / getPageWidth(page).toFloat())
        val w = minOf(image.width, bitmap.width)
        val h = minOf(image.height, bitmap.height)
        bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h)
    }

    @org.robolectric.annotation.Implementation
    fun retainPage(page: Int) {}

    @org.robolectric.annotation.Implementation
    fun releasePage(page: Int) {}

    @org.robolectric.annotation.Implementation
    fun ensurePdfDestroyed() {
        document?.close()
    }
}

/** The user's own call to the backend stand-in from another device (their access token): e.g. videos watched there. */
fun AppHarness.callAsUser(method: String, path: String) {
    val c = java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
    c.requestMethod = method
    c.setRequestProperty("Authorization", "JWT " + prefs().getString("ACCESS_TOKEN", ""))
    check(c.responseCode < 400) { "$path answered ${c.responseCode}" }
}

/** Taps the toolbar's menu item [id]. */
fun AppHarness.tapMenu(id: Int) {
    controller!!.get().getToolbar().menu.performIdentifierAction(id, 0)
    idle(300)
}

/** The current destination of the dashboard's graph (dialogs included). */
fun AppHarness.childNavDestination(): Int? = childNav().currentDestination?.id

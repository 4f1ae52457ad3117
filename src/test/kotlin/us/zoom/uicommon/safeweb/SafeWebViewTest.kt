package us.zoom.uicommon.safeweb

import android.graphics.Bitmap
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.zentatra.medace.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.proguard.JsMessage
import us.zoom.proguard.ProgressListener
import us.zoom.uicommon.safeweb.core.SafeWebChromeClient
import us.zoom.uicommon.safeweb.core.SafeWebViewClient
import us.zoom.uicommon.safeweb.core.WebViewPoolInActivity

/**
 * A page in the safe web view as an SDK screen opens it: a view from the activity's pool, its page
 * events reaching the screen, a message sent to the page through the JS client, and the view
 * handed back to the pool.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SafeWebViewTest {
    private lateinit var app: AppHarness
    private lateinit var controller: ActivityController<FragmentActivity>

    @Before
    fun setUp() {
        app = AppHarness()
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        app.stop()
    }

    @Test
    fun pageLoadsInPooledViewAndGetsJsMessages() {
        val activity = controller.get()
        val pool = WebViewPoolInActivity(activity)
        val webView = pool.obtain("zapp")!!
        val container = FrameLayout(activity)
        activity.setContentView(container)
        container.addView(webView)

        val events = ArrayList<String>()
        val params = webView.builderParams
        params.setProgressListener(object : ProgressListener {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) { events += "started $url" }
            override fun onPageFinished(view: WebView, url: String) { events += "finished $url" }
        })
        val jsClient = ZmJsClient.JsClientBuilder().setLifecycleOwner(activity).build()
        params.setJsClient(jsClient)
        webView.setSafeWebClient(SafeWebViewClient(params))
        webView.setSafeWebChromeClient(SafeWebChromeClient(params))
        // The screen turns JavaScript on for its page; the pool's settings have it off.
        assertFalse(webView.settings.javaScriptEnabled)
        webView.settings.javaScriptEnabled = true

        val url = "https://example.invalid/app"
        webView.loadUrl(url)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The web engine reports the page's progress to the clients the view was given.
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, url, null)
        client.onPageFinished(webView, url)
        assertEquals(listOf("started $url", "finished $url"), events)

        jsClient.attachWebView(webView, JsMessage(null, "onNativeMessage", "{\"ready\":true}"))
        assertEquals("onNativeMessage(\"{\\\"ready\\\":true}\")", shadowOf(webView).lastEvaluatedJavascript)

        // Handed back, the view leaves the screen and is cleared; the next screen gets it again, reset.
        pool.recycle(webView)
        assertNull(webView.parent)
        assertNull(params.jsClient)
        assertSame(webView, pool.obtain("other"))
        assertFalse(webView.settings.javaScriptEnabled)
        assertFalse(activity.isDestroyed)
    }
}

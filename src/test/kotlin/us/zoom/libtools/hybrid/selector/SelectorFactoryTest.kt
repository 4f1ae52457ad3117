/*
 * Stands in for the web fragment that serves a page's file input: a headless fragment asks
 * SelectorFactory for a selector for a set of accept types, starts it with a callback that records
 * the answer, and forwards permission and activity results to it. Because Robolectric has no
 * WebView provider, a shadow supplies FileChooserParams.parseResult, turning a picker result into
 * the URI array. The test walks three cases. Image types ask for media access first and then open
 * ACTION_PICK. A mix with a non-image type opens ACTION_GET_CONTENT. A cancelled picker still
 * calls back, with null.
 */
package us.zoom.libtools.hybrid.selector

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zentatra.medace.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.proguard.PermissionHelper

/**
 * Builds a MODE_OPEN request from the accept types. createIntent uses the first type, so the list
 * must not be empty; spreading into arrayOf hands back a fresh array.
 */
private fun params(acceptTypes: Array<out String>) = object : WebChromeClient.FileChooserParams() {
    override fun getMode() = MODE_OPEN
    override fun getAcceptTypes() = arrayOf(*acceptTypes)
    override fun isCaptureEnabled() = false
    override fun getTitle(): CharSequence? = null
    override fun getFilenameHint(): String? = null
    override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(acceptTypes[0])
}

/** The web engine's reading of a picker result (Robolectric has no WebView provider): the picked URI when OK. */
@Implements(WebChromeClient.FileChooserParams::class)
class ShadowFileChooserParams {
    /**
     * Returns a one-element array only when the result is RESULT_OK and the intent carries data.
     * RESULT_CANCELED, or a null intent, gives null; for example, pick(null, RESULT_CANCELED)
     * yields null.
     */
    companion object {
        @JvmStatic
        @Implementation
        fun parseResult(resultCode: Int, data: Intent?): Array<Uri>? =
            data?.data?.takeIf { resultCode == Activity.RESULT_OK }?.let { arrayOf(it) }
    }
}

/**
 * A web page's file input as the SDK's web fragment serves it: the selector SelectorFactory picks for
 * the accept types asks for media access, opens its picker and answers the page with the pick.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [ShadowFileChooserParams::class])
class SelectorFactoryTest {
    /** The web fragment's part: it starts the selector and hands it the permission and picker results. */
    class WebHost : Fragment() {
        val factory = SelectorFactory()
        /**
         * Holds only the latest selector: each showFileChooser replaces it, so later results go to
         * the newest request.
         */
        var selector: IInerSelector? = null
        var answer: Array<Uri>? = null
        /**
         * Tells "answered with null" apart from "not answered yet", which answer alone cannot do.
         */
        var answered = false

        /**
         * Clears answered first, so an earlier answer cannot satisfy a check meant for this
         * request.
         */
        fun showFileChooser(vararg acceptTypes: String) {
            answered = false
            selector = factory.get(SelectorFactory.SelectorRequest(PermissionHelper(), params(acceptTypes)))
            selector!!.start(this, { answer = it; answered = true }, params(acceptTypes))
        }

        /**
         * Needs showFileChooser to have run first; with no selector yet, the !! throws.
         */
        @Deprecated("forwarded as the SDK does")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
            selector!!.onActivityResult(requireActivity(), requestCode, resultCode, data)

        @Deprecated("forwarded as the SDK does")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
            selector!!.onRequestPermissionsResult(this, requestCode, arrayOf(*permissions), grantResults)
    }

    private lateinit var app: AppHarness
    private lateinit var controller: ActivityController<FragmentActivity>
    /**
     * A new instance per test method comes from JUnit creating one test object per method.
     */
    private val host = WebHost()

    @Before
    fun setUp() {
        app = AppHarness()
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow attaches the fragment synchronously and without a container, so it can start
        // activities as soon as the test calls it.
        controller.get().supportFragmentManager.beginTransaction().add(host, "web").commitNow()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        app.stop()
    }

    /** Answers the picker the selector started with the given result. */
    private fun pick(result: Intent?, resultCode: Int = Activity.RESULT_OK): Intent {
        val activity = shadowOf(controller.get())
        val started = activity.nextStartedActivityForResult
        activity.receiveResult(started.intent, resultCode, result)
        app.idle()
        return started.intent
    }

    @Test
    fun picturesAndFilesArePickedAfterMediaAccessIsGranted() {
        val activity = controller.get()
        host.showFileChooser("image/png", "image/jpeg")
        // Media access is asked first; the picker opens once it is granted.
        val request = shadowOf(activity).lastRequestedPermission
        // For image-only types, the selector asks for both image and video media access in one
        // request.
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO), request.requestedPermissions)
        // Android grants only permissions the manifest declares.
        val declared = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        assertTrue(declared.toList().containsAll(request.requestedPermissions.toList()))
        shadowOf(activity).grantPermissions(*request.requestedPermissions)
        // Zero is PERMISSION_GRANTED, one per requested permission; the picker opens only after
        // this result is handled.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0, 0))
        app.idle()
        val photo = Uri.parse("content://media/external/images/media/7")
        val pickerIntent = pick(Intent().setData(photo))
        assertEquals(Intent.ACTION_PICK, pickerIntent.action)
        assertArrayEquals(arrayOf(photo), host.answer)

        // No second permission round is needed here: pick immediately finds a started picker,
        // because access was granted above.
        host.showFileChooser("image/png", "application/pdf")
        val file = Uri.parse("content://downloads/document/12")
        assertEquals(Intent.ACTION_GET_CONTENT, pick(Intent().setData(file)).action)
        assertArrayEquals(arrayOf(file), host.answer)

        // A cancelled picker still answers the page, with nothing.
        host.showFileChooser("application/pdf")
        // The shadow's parseResult gives null for a cancel, and the callback still runs, so
        // answered becomes true while answer stays null.
        pick(null, Activity.RESULT_CANCELED)
        assertEquals(true, host.answered)
        assertNull(host.answer)
    }
}

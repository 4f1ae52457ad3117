/*
 * Stands in for small helpers of the meeting SDK (us.zoom.proguard, not served) about the device,
 * files, links and text: ConnectivityUtil, ZmDeviceUtils, FileExistChecker, ImageFileUtils,
 * MimeTypeHelper, KeyboardUtils, ZmIntentUtils, ZmUrlUtils, ZmToast, ZmStringUtils,
 * SelectedItemsUtils. Each does what its name says with the platform API (ConnectivityUtil asks the
 * device's ConnectivityManager).
 */
package us.zoom.proguard

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.belrozo.videobox.VideoBoxApplication
import java.io.File

object ConnectivityUtil {
    /** True for a null context or a finishing or destroyed activity. */
    @JvmStatic
    fun isActivityDestroyed(context: Context?): Boolean {
        var c = context ?: return true
        while (c is ContextWrapper && c !is Activity) {
            c = c.baseContext ?: return false
        }
        return c is Activity && (c.isFinishing || c.isDestroyed)
    }

    /** A screen at least 600dp wide on its shorter side. */
    @JvmStatic
    fun isTablet(context: Context?): Boolean =
        context != null && context.resources.configuration.smallestScreenWidthDp >= 600

    /** A tablet held in landscape. */
    @JvmStatic
    fun isTabletMode(activity: Activity?): Boolean =
        isTablet(activity) && activity!!.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** isTablet for the app's own context (VideoBoxApplication). */
    @JvmStatic
    fun isTablet(): Boolean = isTablet(VideoBoxApplication.getInstance())

    @JvmStatic
    fun isTabletDevice(): Boolean = isTablet()

    @JvmStatic
    fun isTabletLayout(): Boolean = isTablet()

    @JvmStatic
    fun isLargeScreen(context: Context?): Boolean = isTablet(context)

    /** Whether the device has a network that is connected. */
    @JvmStatic
    fun isConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isOnline(context: Context?): Boolean = isConnected(context)

    @JvmStatic
    fun isDisconnected(context: Context?): Boolean = !isConnected(context)
}

object ZmDeviceUtils {
    @JvmStatic
    fun isTabletUi(context: Context?): Boolean = ConnectivityUtil.isTablet(context)
}

object FileExistChecker {
    @JvmStatic
    fun exists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()
}

object ImageFileUtils {
    @JvmStatic
    fun isGif(path: String?): Boolean = path != null && path.lowercase().endsWith(".gif")
}

object MimeTypeHelper {
    /** The extension after the last dot, lower case, or "" without one. */
    @JvmStatic
    fun getFileExtension(fileName: String?): String {
        val name = fileName ?: return ""
        val dot = name.lastIndexOf('.')
        return if (dot < 0 || dot == name.length - 1) "" else name.substring(dot + 1).lowercase()
    }

    @JvmStatic
    fun isVideoType(extension: String?): Boolean {
        if (extension.isNullOrEmpty()) return false
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return mime?.startsWith("video/") == true || extension in setOf("mp4", "mov", "3gp", "mkv", "webm", "avi", "m4v")
    }
}

object KeyboardUtils {
    @JvmStatic
    fun showSoftKeyboard(context: Context?, view: View?) {
        val v = view ?: return
        val imm = (context ?: v.context).getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideSoftKeyboard(context: Context?, view: View?) {
        val v = view ?: return
        val imm = (context ?: v.context).getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(v.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val a = activity ?: return
        hideSoftKeyboard(a, a.currentFocus ?: a.window?.decorView)
    }
}

object ZmIntentUtils {
    /** Starts the activity; false when nothing handles the intent. */
    @JvmStatic
    fun startActivitySafely(context: Context?, intent: Intent): Boolean {
        val c = context ?: return false
        return try {
            if (c !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            c.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}

object ZmUrlUtils {
    @JvmStatic
    fun openUrl(context: Context?, url: String?) {
        if (url.isNullOrBlank()) return
        ZmIntentUtils.startActivitySafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

object ZmToast {
    /** A toast at the given gravity. */
    @JvmStatic
    fun show(text: CharSequence?, duration: Int, gravity: Int) {
        ToastUtils.showToast(text, if (duration == Toast.LENGTH_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
    }
}

object ZmStringUtils {
    @JvmStatic
    fun isEmptyOrNull(s: CharSequence?): Boolean = s.isNullOrEmpty()

    @JvmStatic
    fun isSameString(a: String?, b: String?): Boolean = StringUtil.isSameString(a, b)
}

object SelectedItemsUtils {
    /** The ids in a comma-separated selection. */
    @JvmStatic
    fun parse(selection: String?): ArrayList<String> =
        ArrayList(selection.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() })
}

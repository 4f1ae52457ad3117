/*
 * Stands in for small helpers of the meeting SDK's chat screens (us.zoom.proguard, not served):
 * MessengerInst (another name for the app's messenger instance, ZmApplication), TabletUtils,
 * BundleUtils, FragmentRouteUtils (the tablet's fragment routing, told through fragment results),
 * ActivityStarter, UrlUtils, PreferenceKeyUtils (keys scoped to the chat user), LinkClickEvent (a
 * link tapped in a message, posted on the EventBus).
 */
package us.zoom.proguard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

object MessengerInst {
    @JvmStatic
    fun getInstance(): ZmApplication = ZmApplication.getInstance()
}

object TabletUtils {
    @JvmStatic
    fun isTablet(context: Context?): Boolean = ConnectivityUtil.isTablet(context)
}

object BundleUtils {
    @JvmStatic
    fun createBooleanBundle(key: String, value: Boolean): Bundle = bundleOf(key to value)
}

object FragmentRouteUtils {
    /** Hands a routing request (key and value) to the fragment manager's listener for the request key. */
    @JvmStatic
    fun sendStringResult(key: String, value: String, fragmentManager: FragmentManager, requestKey: String) {
        fragmentManager.setFragmentResult(requestKey, bundleOf(key to value))
    }
}

object ActivityStarter {
    @JvmStatic
    fun startActivity(activity: Activity?, intent: Intent) {
        activity?.startActivity(intent)
    }
}

object UrlUtils {
    @JvmStatic
    fun openUrl(context: Context?, url: String?) = ActivityUtils.openUrl(context, url)
}

object PreferenceKeyUtils {
    /** The key under the signed-in chat user's id, so each user keeps their own value. */
    @JvmStatic
    fun getUserScopedKey(key: String, inst: MessengerInstance): String =
        key + "_" + (inst.zoomMessenger?.myself?.jid ?: "")
}

/** A link tapped in a chat message. */
data class LinkClickEvent(val url: String?, val sessionId: String?)

/*
 * Holds the required WebViewRequestModel navigation argument and rebuilds it from a Bundle under
 * the key "webArgs". fromBundle checks three things in order: that the key is present, that the
 * model class can be stored in a Bundle, and that the stored value is non-null. Each failure
 * throws rather than returning a partial object.
 */
package app.webview2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.model.WebViewRequestModel
import java.io.Serializable

data class WebViewFragmentArgs(
    val webArgs: WebViewRequestModel,
) : NavArgs {
    /** The page to show, as the web view screen names it. */
    val args: WebViewRequestModel
        get() = webArgs

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            val __webArgs : WebViewRequestModel?
            if (com.brightcove.player.analytics.b_2.u(bundle, "bundle", WebViewFragmentArgs::class.java, "webArgs")) {
                // The check is on the class, not on the stored value, so it gives the same result
                // for every call.
                if (Parcelable::class.java.isAssignableFrom(WebViewRequestModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(WebViewRequestModel::class.java)) {
                    // Bundle.get returns null for a null entry, and the cast keeps that null so
                    // the check below can reject it.
                    __webArgs = bundle.get("webArgs") as WebViewRequestModel?
                } else {
                    throw UnsupportedOperationException(WebViewRequestModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null stored under "webArgs" throws IllegalArgumentException instead of
                // reaching the non-null constructor.
                if (__webArgs == null) {
                    throw IllegalArgumentException("Argument \"webArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"webArgs\" is missing and does not have an android:defaultValue")
            }
            return WebViewFragmentArgs(__webArgs)
        }
    }
}

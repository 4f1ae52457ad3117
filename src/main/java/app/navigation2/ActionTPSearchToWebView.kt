/*
 * Opens the web view destination with one WebViewRequestModel stored under "webArgs". Each read of
 * arguments builds a new Bundle. Parcelable is preferred and Serializable is the fallback. If the
 * model class is neither, arguments throws UnsupportedOperationException, so navigation fails when
 * the Bundle is built rather than at the destination.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.model.WebViewRequestModel
import java.io.Serializable

data class ActionTPSearchToWebViewFragment(
    val webArgs: WebViewRequestModel
) : NavDirections {
    override val actionId: Int = R.id.action_TPSearch_to_web_view_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(WebViewRequestModel::class.java)) {
                result.putParcelable("webArgs", this.webArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WebViewRequestModel::class.java)) {
                result.putSerializable("webArgs", this.webArgs as Serializable)
            } else {
                throw UnsupportedOperationException(
                    WebViewRequestModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}

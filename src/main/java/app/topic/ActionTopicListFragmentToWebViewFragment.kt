/*
 * Describes the navigation action to the web view screen, whose single argument is packed into a
 * new Bundle each time arguments is read.
 */
package app.topic

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.model.WebViewRequestModel
import java.io.Serializable

public data class ActionTopicListFragmentToWebViewFragment(
  public val webArgs: WebViewRequestModel
) : NavDirections {
  public override val actionId: Int = R.id.action_topicListFragment_to_webViewFragment

  public override val arguments: Bundle
    get() {
      val result: Bundle = Bundle()
      // The declared type is tested, not the instance, so every value takes the same branch, and
      // whether the getter throws depends on the type alone.
      if (Parcelable::class.java.isAssignableFrom(WebViewRequestModel::class.java)) {
        result.putParcelable("webArgs", webArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WebViewRequestModel::class.java)) {
        result.putSerializable("webArgs", webArgs as Serializable)
      } else {
        throw UnsupportedOperationException(WebViewRequestModel::class.java.getName().plus(" must implement Parcelable or Serializable or must be an Enum."))
      }
      return result
    }
}

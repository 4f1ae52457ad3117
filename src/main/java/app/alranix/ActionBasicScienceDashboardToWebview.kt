/*
 * Describes one navigation action from the basic science dashboard to a web view, carrying a
 * single caller-supplied request model. The arguments getter builds a new Bundle on each read, and
 * equals and hashCode defer entirely to the model's own.
 */
package app.alranix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.model.WebViewRequestModel
import java.io.Serializable

class ActionBasicScienceDashboardToWebview(
    public val webArgs: WebViewRequestModel
) : NavDirections {
  public override val actionId: Int =
      R.id.action_basicScienceDashboardFragment_to_webviewFragment

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // The test is on the declared class, not the instance, so the same branch runs every time;
      // if the model implemented neither interface, reading arguments would throw rather than
      // navigate.
      if (Parcelable::class.java.isAssignableFrom(WebViewRequestModel::class.java)) {
        result.putParcelable("webArgs", this.webArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WebViewRequestModel::class.java)) {
        result.putSerializable("webArgs", this.webArgs as Serializable)
      } else {
        throw UnsupportedOperationException(WebViewRequestModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class.java != this::class.java) return false

    other as ActionBasicScienceDashboardToWebview

    if (this.webArgs != other.webArgs) return false

    return true
  }

  public override fun hashCode(): Int {
    // Equal actions share a hash only if WebViewRequestModel's own equals and hashCode agree.
    val result = this.webArgs.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionBasicScienceDashboardFragmentToWebviewFragment(webArgs=${this.webArgs})"
  }
}

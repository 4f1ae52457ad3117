/*
 * Wraps a WebViewRequestModel as the single "webArgs" argument of the learning to webview
 * navigation action, stored as Parcelable or Serializable depending on what the model class
 * implements.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.model.WebViewRequestModel
import java.io.Serializable

data class LearningToWebviewAction(
    val webArgs: WebViewRequestModel,
) : NavDirections {
    override val actionId: Int = R.id.action_learning_to_webview
    /**
     * Each read builds a new Bundle. The Parcelable check comes first, so a model with both
     * interfaces is stored as Parcelable, and one with neither makes the getter throw.
     */
    override val arguments: Bundle get() = Bundle().apply {
        when {
            Parcelable::class.java.isAssignableFrom(WebViewRequestModel::class.java) -> {
                putParcelable("webArgs", webArgs as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(WebViewRequestModel::class.java) -> {
                putSerializable("webArgs", webArgs as Serializable)
            }
            else -> {
                throw UnsupportedOperationException(WebViewRequestModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun toString(): String = "ActionLearningToWebview(webArgs=$webArgs)"
}

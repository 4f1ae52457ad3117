/*
 * Describes the navigation action from the topic details screen to the web view. It carries one
 * WebViewRequestModel, which the navigation library reads through actionId and arguments.
 */
package app.topic

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.model.WebViewRequestModel
import java.io.Serializable

data class ActionTopicDetailsToWebview(val webArgs: WebViewRequestModel) : NavDirections {

    override val actionId: Int = R.id.action_topic_details_to_webview

    override val arguments: Bundle
        get() = Bundle().apply {
            // The checks test the model's class, not the instance, so every call takes the same
            // branch. Parcelable wins when the model implements both interfaces, and either way
            // the value is stored under the key "webArgs".
            if (Parcelable::class.java.isAssignableFrom(WebViewRequestModel::class.java)) {
                putParcelable("webArgs", webArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WebViewRequestModel::class.java)) {
                putSerializable("webArgs", webArgs as Serializable)
            } else {
                throw UnsupportedOperationException(WebViewRequestModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}

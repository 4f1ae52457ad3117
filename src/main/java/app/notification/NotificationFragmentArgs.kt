/*
 * Holds the notification passed to the notification screen and rebuilds it from a navigation
 * Bundle, failing fast with an exception when the argument is absent, null or of an unbundleable
 * type.
 */
package app.notification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.model.NotificationResponseModel
import java.io.Serializable

/**
 * Navigation arguments of the notification fragment.
 * */
data class NotificationFragmentArgs(
        val notification: NotificationResponseModel
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationFragmentArgs {
            // The class loader lets the bundle unmarshal the model.
            bundle.classLoader = NotificationFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("notification")) {
                throw IllegalArgumentException("Required argument \"notification\" is missing and does not have an android:defaultValue")
            }
            // Only Parcelable or Serializable models can be read back from a Bundle, so any other
            // type is rejected before reading.
            if (!Parcelable::class.java.isAssignableFrom(NotificationResponseModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(NotificationResponseModel::class.java)) {
                throw UnsupportedOperationException(NotificationResponseModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A present key mapped to null is still an error because the argument is non-null.
            val notification : NotificationResponseModel? =
                    bundle["notification"] as NotificationResponseModel?
            if (notification == null) {
                throw IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.")
            }

            return NotificationFragmentArgs(notification)
        }
    }
}

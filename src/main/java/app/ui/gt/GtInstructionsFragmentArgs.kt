/*
 * Rebuilds the instructions screen's arguments from a Bundle, requiring both topic and course_id
 * to be present and non-null and throwing IllegalArgumentException otherwise.
 */
package app.ui.gt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.api.test.Topic
import java.io.Serializable

public data class GtInstructionsFragmentArgs(
  public val topic: Topic,
  public val courseId: String,
) : NavArgs {
  public override fun toString(): String =
      "GTInstructionsFragmentArgs(topic=" + topic + ", courseId=" + courseId + ")"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GtInstructionsFragmentArgs {
      // Set before reading so that a Parcelable or Serializable Topic can be unmarshalled with the
      // app's own classes.
      bundle.setClassLoader(GtInstructionsFragmentArgs::class.java.getClassLoader())
      val __topic : Topic?
      if (bundle.containsKey("topic")) {
        // Both interfaces are accepted because the value is read back with get and then cast; a
        // value of another type under "topic" would fail the cast with ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(Topic::class.java) ||
            Serializable::class.java.isAssignableFrom(Topic::class.java)) {
          __topic = bundle.get("topic") as Topic?
        } else {
          throw UnsupportedOperationException(Topic::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__topic == null) {
          throw IllegalArgumentException("Argument \"topic\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"topic\" is missing and does not have an android:defaultValue")
      }
      val __courseId : String?
      if (bundle.containsKey("course_id")) {
        // getString returns null when the key holds a non-String value, so a wrongly typed
        // course_id also ends in the non-null error below.
        __courseId = bundle.getString("course_id")
        if (__courseId == null) {
          throw IllegalArgumentException("Argument \"course_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"course_id\" is missing and does not have an android:defaultValue")
      }
      return GtInstructionsFragmentArgs(__topic, __courseId)
    }
  }
}

/*
 * Holds the four required arguments of the topic overview screen. fromBundle reads them in the
 * order unit, subject, topic, programType and throws IllegalArgumentException at the first one
 * that is missing or null, so a caller never gets a partly filled object.
 */
package app.topic

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.api.topicDetails.MedAceUnit
import java.io.Serializable

public data class TopicOverViewFragmentArgs(
  public val unit: MedAceUnit,
  public val subject: String,
  public val topic: String,
  public val programType: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TopicOverViewFragmentArgs {
      // The class loader must be set before any get so the Bundle can rebuild MedAceUnit from its
      // parcel.
      bundle.setClassLoader(TopicOverViewFragmentArgs::class.java.getClassLoader())
      val __unit: MedAceUnit?
      if (bundle.containsKey("unit")) {
        if (Parcelable::class.java.isAssignableFrom(MedAceUnit::class.java) ||
            Serializable::class.java.isAssignableFrom(MedAceUnit::class.java)) {
          // The untyped get plus a cast throws ClassCastException if the key holds some other
          // type, rather than returning null.
          __unit = bundle.get("unit") as MedAceUnit?
        } else {
          throw UnsupportedOperationException(MedAceUnit::class.java.getName().plus(" must implement Parcelable or Serializable or must be an Enum."))
        }
        if (__unit == null) {
          throw IllegalArgumentException("Argument \"unit\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"unit\" is missing and does not have an android:defaultValue")
      }
      val __subject: String?
      if (bundle.containsKey("subject")) {
        // getString returns null both for a stored null and for a value that is not a String. A
        // key holding a number is therefore reported as a null value, not as missing.
        __subject = bundle.getString("subject")
        if (__subject == null) {
          throw IllegalArgumentException("Argument \"subject\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subject\" is missing and does not have an android:defaultValue")
      }
      val __topic: String?
      if (bundle.containsKey("topic")) {
        __topic = bundle.getString("topic")
        if (__topic == null) {
          throw IllegalArgumentException("Argument \"topic\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"topic\" is missing and does not have an android:defaultValue")
      }
      val __programType: String?
      if (bundle.containsKey("programType")) {
        __programType = bundle.getString("programType")
        if (__programType == null) {
          throw
              IllegalArgumentException("Argument \"programType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw
            IllegalArgumentException("Required argument \"programType\" is missing and does not have an android:defaultValue")
      }
      // Constructor order matches the declaration. subject, topic and programType are all Strings,
      // so a swap would compile unnoticed.
      return TopicOverViewFragmentArgs(__unit, __subject, __topic, __programType)
    }
  }
}

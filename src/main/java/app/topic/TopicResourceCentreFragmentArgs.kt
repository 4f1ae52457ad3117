/*
 * Holds the three navigation arguments of the topic resource centre, units, section and
 * programType, and rebuilds them from a Bundle. Each key is required and must hold a non-null
 * value; a missing key and a null value each throw IllegalArgumentException, with different
 * messages.
 */
package app.topic

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zentatra.medace.api.topicDetails.Subsection

data class TopicResourceCentreFragmentArgs(
  val units: Array<Subsection>,
  val section: String,
  val programType: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TopicResourceCentreFragmentArgs {
      // Setting the class loader to this class's loader lets the parcelable array unmarshal
      // Subsection objects.
      bundle.setClassLoader(TopicResourceCentreFragmentArgs::class.java.classLoader)
      val __units : Array<Subsection>?
      if (bundle.containsKey("units")) {
        // Each array element is cast to Subsection, so an element of any other Parcelable type
        // throws ClassCastException.
        val unwrappedUnits = bundle.getParcelableArray("units")?.map { it as Subsection }?.toTypedArray()
        if (unwrappedUnits != null) {
          __units = unwrappedUnits
        } else {
          throw IllegalArgumentException("Argument \"units\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"units\" is missing and does not have an android:defaultValue")
      }
      val __section : String?
      if (bundle.containsKey("section")) {
        __section = bundle.getString("section")
        if (__section == null) {
          throw IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"section\" is missing and does not have an android:defaultValue")
      }
      val __programType : String?
      if (bundle.containsKey("programType")) {
        __programType = bundle.getString("programType")
        if (__programType == null) {
          throw IllegalArgumentException("Argument \"programType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"programType\" is missing and does not have an android:defaultValue")
      }
      // Arguments are read in the order units, section, programType, so the first failing one
      // decides which exception is thrown.
      return TopicResourceCentreFragmentArgs(__units, __section, __programType)
    }
  }
}

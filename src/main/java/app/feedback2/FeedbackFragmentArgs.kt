/*
 * Holds the four navigation arguments of the feedback screen and rebuilds them from a Bundle.
 * fromBundle reads the keys in declaration order and throws IllegalArgumentException at the first
 * one that is absent. It also throws when a String or Video value is present but null. comeFrom is
 * a primitive Int, so once its key exists there is no null case. The Video is read through the
 * untyped Bundle.get after a runtime check that its class is Parcelable or Serializable.
 */
package app.feedback2

import android.os.Bundle
import android.os.Parcelable
import com.zentatra.medace.api.tptopicdetails.Video
import java.io.Serializable
import androidx.navigation.NavArgs

data class FeedbackFragmentArgs(
    val sblockID: String,
    val feedbackType: String,
    val comeFrom: Int,
    val video: Video
) : NavArgs {

    public companion object {
      @JvmStatic
      public fun fromBundle(bundle: Bundle): FeedbackFragmentArgs {
        // The class loader must be set before any read, so the Bundle can unparcel the app's Video
        // class when the video entry is accessed.
        bundle.classLoader = FeedbackFragmentArgs::class.java.classLoader
        val __sblockID : String?
        if (bundle.containsKey("sblockID")) {
          __sblockID = bundle.getString("sblockID")
          if (__sblockID == null) {
            throw IllegalArgumentException("Argument \"sblockID\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw IllegalArgumentException("Required argument \"sblockID\" is missing and does not have an android:defaultValue")
        }
        val __feedbackType : String?
        if (bundle.containsKey("feedbackType")) {
          __feedbackType = bundle.getString("feedbackType")
          if (__feedbackType == null) {
            throw IllegalArgumentException("Argument \"feedbackType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw IllegalArgumentException("Required argument \"feedbackType\" is missing and does not have an android:defaultValue")
        }
        val __comeFrom : Int
        if (bundle.containsKey("comeFrom")) {
          // If the stored value is not an Int, Bundle.getInt returns its default of 0 instead of
          // failing.
          __comeFrom = bundle.getInt("comeFrom")
        } else {
          throw IllegalArgumentException("Required argument \"comeFrom\" is missing and does not have an android:defaultValue")
        }
        val __video : Video?
        if (bundle.containsKey("video")) {
          // This tests the Video class, not the stored value, so it gives the same answer on every
          // call. If it fails, UnsupportedOperationException is thrown even though the key exists.
          if (Parcelable::class.java.isAssignableFrom(Video::class.java) ||
                      Serializable::class.java.isAssignableFrom(Video::class.java)) {
            // A stored value of another type makes this cast throw ClassCastException.
            __video = bundle.get("video") as Video?
          } else {
            throw UnsupportedOperationException(Video::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          if (__video == null) {
            throw IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
        }
        return FeedbackFragmentArgs(__sblockID, __feedbackType, __comeFrom, __video)
      }
    }
  }

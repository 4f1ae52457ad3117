/*
 * Rebuilds the test summary screen's navigation arguments from a Bundle. fromBundle first sets the
 * class loader, then reads five required keys: test_type, block_id, seqId, topic_name and
 * course_id. Each of these must be present and non-null, or IllegalArgumentException is thrown. A
 * boolean flag falls back to false when its key is missing, and three optional strings fall back
 * to null. Two computed properties give the flag and the offering type under other names.
 */
package app.testsummary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

/**
 * Only the flag has a default value. The three nullable strings after it have none, so code that
 * calls the constructor directly must pass them.
 */
data class TPTestSummaryArgs(
    val testType: TestOfferingType,
    val blockId: String,
    val seqId: String,
    val topicName: String,
    val courseId: String,
    val logCleverTap: Boolean = false,
    val scheduleTestType:String?,
    val chapterTitle:String?,
    val subjectTitle:String?
) : NavArgs {

  /** Whether the summary sends its analytics event (the "logCleverTap" argument). */
  val trackAnalytics: Boolean
    get() = logCleverTap

  /** The offering type under the name the summary screen reads. */
  val testOfferingType: TestOfferingType
    get() = testType

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TPTestSummaryArgs {
      // Without this class's class loader, the Bundle might not find the class when it unparcels a
      // custom Parcelable TestOfferingType.
      bundle.setClassLoader(TPTestSummaryArgs::class.java.classLoader)
      val __testType : TestOfferingType?
      if (bundle.containsKey("test_type")) {
        // Like the check in the navigation action, this depends only on the class. An enum passes
        // through the Serializable test.
        if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java) ||
            Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
          // bundle.get returns whatever object is stored under the key. The cast then throws
          // ClassCastException if a value of another type was put there.
          __testType = bundle.get("test_type") as TestOfferingType?
        } else {
          throw UnsupportedOperationException(TestOfferingType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value and a key that is missing are both rejected,
        // each with its own message.
        if (__testType == null) {
          throw IllegalArgumentException("Argument \"test_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"test_type\" is missing and does not have an android:defaultValue")
      }
      val __blockId : String?
      if (bundle.containsKey("block_id")) {
        // getString also returns null when the stored value is not a String, so a value of the
        // wrong type under block_id is reported as null.
        __blockId = bundle.getString("block_id")
        if (__blockId == null) {
          throw IllegalArgumentException("Argument \"block_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"block_id\" is missing and does not have an android:defaultValue")
      }
      val __seqId : String?
      if (bundle.containsKey("seqId")) {
        __seqId = bundle.getString("seqId")
        if (__seqId == null) {
          throw IllegalArgumentException("Argument \"seqId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"seqId\" is missing and does not have an android:defaultValue")
      }
      val __topicName : String?
      if (bundle.containsKey("topic_name")) {
        __topicName = bundle.getString("topic_name")
        if (__topicName == null) {
          throw IllegalArgumentException("Argument \"topic_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"topic_name\" is missing and does not have an android:defaultValue")
      }
      val __courseId : String?
      if (bundle.containsKey("course_id")) {
        __courseId = bundle.getString("course_id")
        if (__courseId == null) {
          throw IllegalArgumentException("Argument \"course_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"course_id\" is missing and does not have an android:defaultValue")
      }
      val __logCleverTap : Boolean
      // Unlike the required keys, a missing flag key is not an error. Its value becomes false.
      if (bundle.containsKey("logCleverTap")) {
        __logCleverTap = bundle.getBoolean("logCleverTap")
      } else {
        __logCleverTap = false
      }


      // For these three optional strings, a missing key and a key with a null value both give
      // null.
      val scheduleTestType : String?
      if (bundle.containsKey("scheduleTestType")) {
        scheduleTestType = bundle.getString("scheduleTestType")
      } else {
        scheduleTestType = null
      }

      val chapterTitle : String?
      if (bundle.containsKey("chapterTitle")) {
        chapterTitle = bundle.getString("chapterTitle")
      } else {
        chapterTitle = null
      }

      val subjectTitle : String?
      if (bundle.containsKey("subjectTitle")) {
        subjectTitle = bundle.getString("subjectTitle")
      } else {
        subjectTitle = null
      }
      // The values are passed by position, so this order must follow the constructor's parameter
      // order.
      return TPTestSummaryArgs(__testType, __blockId, __seqId, __topicName, __courseId,
          __logCleverTap,scheduleTestType,chapterTitle,subjectTitle)
    }
  }
}

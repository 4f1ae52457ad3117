/*
 * Rebuilds the subjective test screen's arguments from a navigation Bundle and stops at the first
 * missing or invalid value. fromBundle reads the keys in turn. test_type, block_id, seq_id,
 * course_id and topic_name must be present and non-null, and test_duration must be present.
 * timeSpent, scheduleTestType and topicStatus fall back to 0, null and -1 when absent. Any failed
 * check throws, so later keys are not read. The keys must match those the sender writes, including
 * the camel-case timeSpent, scheduleTestType and topicStatus.
 */
package app.test.subjective

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.brightcove.player.analytics.b_2
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

data class TestSubjectiveFragmentArgs(
    @JvmField val testType: TestOfferingType,
    @JvmField val blockId: String,
    @JvmField val seqId: String,
    @JvmField val courseId: String,
    @JvmField val topicName: String,
    @JvmField val testDuration: Int,//duration of the test
    @JvmField val timeSpent: Long,//timeSpent by the user in the test
    @JvmField val scheduleTestType: String?,
    @JvmField val topicStatus: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TestSubjectiveFragmentArgs {
            // Checks that the required test_type argument is present
            if (!b_2.u(bundle, "bundle", TestSubjectiveFragmentArgs::class.java, "test_type")) {
                throw IllegalArgumentException("Required argument \"test_type\" is missing and does not have an android:defaultValue")
            }
            val _testType: TestOfferingType
            // The stored object is cast to a nullable TestOfferingType. A null reaches the
            // exception below, while a value of another type throws ClassCastException instead.
            if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java) || Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                _testType = bundle["test_type"] as TestOfferingType?
                    ?: throw IllegalArgumentException("Argument \"test_type\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(
                    TestOfferingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (!bundle.containsKey("block_id")) {
                throw IllegalArgumentException("Required argument \"block_id\" is missing and does not have an android:defaultValue")
            }
            val _blockId: String
            // containsKey alone is not enough, because a key set explicitly to null passes the
            // check above and is rejected here.
            _blockId = bundle.getString("block_id") ?: throw IllegalArgumentException("Argument \"block_id\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("seq_id")) {
                throw IllegalArgumentException("Required argument \"seq_id\" is missing and does not have an android:defaultValue")
            }
            val _seqId: String
            _seqId = bundle.getString("seq_id") ?: throw IllegalArgumentException("Argument \"seq_id\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("course_id")) {
                throw IllegalArgumentException("Required argument \"course_id\" is missing and does not have an android:defaultValue")
            }
            val _courseId: String
            _courseId = bundle.getString("course_id") ?: throw IllegalArgumentException("Argument \"course_id\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("topic_name")) {
                throw IllegalArgumentException("Required argument \"topic_name\" is missing and does not have an android:defaultValue")
            }
            val _topicName: String
            _topicName = bundle.getString("topic_name") ?: throw IllegalArgumentException("Argument \"topic_name\" is marked as non-null but was passed a null value.")
            // timeSpent is optional and defaults to 0. It is read with getLong, so a value stored
            // as an Int is not picked up and 0 is used.
            var _timeSpent: Long = 0
            if (bundle.containsKey("timeSpent")) {
                _timeSpent = bundle.getLong("timeSpent")
            }
            if (!bundle.containsKey("test_duration")) {
                throw IllegalArgumentException("Required argument \"test_duration\" is missing and does not have an android:defaultValue")
            }
            // No null check is needed because getInt returns a primitive, and a value stored under
            // another type yields 0.
            val _testDuration = bundle.getInt("test_duration")
            var _scheduleTestType: String?
            if (bundle.containsKey("scheduleTestType")) {
                _scheduleTestType = bundle.getString("scheduleTestType")
            } else {
                _scheduleTestType = null
            }
            // -1 means no topicStatus was passed; for example, a bundle without the key gives
            // topicStatus = -1.
            var _topicStatus = -1
            if (bundle.containsKey("topicStatus")) {
                _topicStatus = bundle.getInt("topicStatus")
            }
            // Arguments are passed by position in constructor order, which puts testDuration
            // before timeSpent although they were read the other way round.
            return TestSubjectiveFragmentArgs(
                _testType,
                _blockId,
                _seqId,
                _courseId,
                _topicName,
                _testDuration,
                _timeSpent,
                _scheduleTestType,
                _topicStatus
            )
        }
    }
}

/*
 * Packs the test type, the block, sequence, topic and course ids, and an optional schedule type
 * for the move from PelviRenFragment to the submit-test dialog. A new Bundle is built on each read
 * of arguments.
 */
package app.pelviren.internal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

public data class ActionPelviRenToSubmitTestDialog(
    public val testType: TestOfferingType,
    public val blockId: String,
    public val seqId: String,
    public val topicId: String,
    public val courseId: String,
    public val scheduleTestType: String?
) : NavDirections {
    public override val actionId: Int = R.id.action_pelviRenFragment_to_submitTestDialogFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Decided from the class, not the instance. Parcelable is tried first, and any enum
            // passes as Serializable. A class with neither throws when arguments is read, not when
            // the action is built.
            if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                result.putParcelable("test_type", this.testType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                result.putSerializable("test_type", this.testType as Serializable)
            } else {
                throw UnsupportedOperationException(TestOfferingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("block_id", this.blockId)
            result.putString("seq_id", this.seqId)
            result.putString("topic_id", this.topicId)
            result.putString("course_id", this.courseId)
            // A null scheduleTestType is still stored, so the key is present with a null value.
            result.putString("scheduleTestType", this.scheduleTestType)
            return result
        }

    public override fun toString(): String =
        "ActionPelviRenFragmentToSubmitTestDialogFragment(testType=$testType, blockId=$blockId, seqId=$seqId, topicId=$topicId, courseId=$courseId, scheduleTestType=$scheduleTestType)"
}

/*
 * Describes the navigation action that opens the test mode bottom sheet from the details screen,
 * carrying a title, ids, names, titles and a duration. All eight values are plain Strings or an
 * Int, so the arguments getter writes them straight into a new Bundle. It makes no Parcelable or
 * Serializable checks and cannot throw. equals and hashCode follow the constructor order, so two
 * actions with matching values compare equal and hash alike.
 */
package app.prinovex

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

class ActionPrinoVexDetailsFragmentToTestModeBottomSheet(
    val title: String,
    val blockId: String,
    val seqId: String,
    val topicName: String,
    val courseId: String,
    val subjectTitle: String,
    val chapterTitle: String,
    val testDuration: Int
) : NavDirections {
    override val actionId: Int get() = R.id.action_prinoVexDetailsFragment_to_testModeBottomSheet

    /**
     * Keys such as "block_id" and "test_duration" form the contract with the bottom sheet; reading
     * a Bundle with a different key returns null or 0 rather than failing.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("title", this.title)
        bundle.putString("block_id", this.blockId)
        bundle.putString("seq_id", this.seqId)
        bundle.putString("topic_name", this.topicName)
        bundle.putString("course_id", this.courseId)
        bundle.putString("subject_title", this.subjectTitle)
        bundle.putString("chapter_title", this.chapterTitle)
        bundle.putInt("test_duration", this.testDuration)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === (other)) return true
        if (other == null || other !is ActionPrinoVexDetailsFragmentToTestModeBottomSheet) return false
        if (title != other.title) return false
        if (blockId != other.blockId) return false
        if (seqId != other.seqId) return false
        if (topicName != other.topicName) return false
        if (courseId != other.courseId) return false
        if (subjectTitle != other.subjectTitle) return false
        if (chapterTitle != other.chapterTitle) return false
        if (testDuration != other.testDuration) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + blockId.hashCode()
        result = 31 * result + seqId.hashCode()
        result = 31 * result + topicName.hashCode()
        result = 31 * result + courseId.hashCode()
        result = 31 * result + subjectTitle.hashCode()
        result = 31 * result + chapterTitle.hashCode()
        // The duration is added unchanged: if the running result is 5 after chapterTitle and
        // testDuration is 45, the hash is 31*5+45 = 200.
        result = 31 * result + testDuration
        return result
    }

    override fun toString(): String =
            "ActionPrinoVexDetailsFragmentToTestModeBottomSheet(title=$title, blockId=$blockId, seqId=$seqId, topicName=$topicName, courseId=$courseId, subjectTitle=$subjectTitle, chapterTitle=$chapterTitle, testDuration=$testDuration)"
}

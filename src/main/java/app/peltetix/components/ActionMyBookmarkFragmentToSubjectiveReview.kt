/*
 * Builds the navigation action from the bookmark list to the subjective review destination,
 * packing its values into a Bundle under the key names that destination reads. Every read of
 * arguments builds a new Bundle from the eight properties. equals, hashCode and toString cover the
 * same eight properties in the same order. Since only testType varies between instances, two
 * actions are equal exactly when their test types are equal.
 */
package app.peltetix.components

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

/**
 * Only testType is set by the caller. Every other argument is fixed: empty ids, zero counts, and
 * isFromPeltetixBookmark always true.
 */
class ActionMyBookmarkFragmentToSubjectiveReview(public val testType: TestOfferingType) :
    NavDirections {
    public val blockId: String = ""

    public val seqId: String = ""

    public val pblockId: String = ""

    public val questionNo: Int = 0

    public val courseId: String = ""

    public val totalQuestion: Int = 0

    public val isFromPeltetixBookmark: Boolean = true

    /**
     * Resource id of the navigation action that this object triggers.
     */
    public override val actionId: Int = R.id.action_myBookmarkFragment_to_subjective_review

    public override val arguments: Bundle
        get() {
            // A new Bundle is created on each read, so changing a returned Bundle does not affect
            // later reads.
            val bundle = Bundle()
            // The check is made on the declared class, not on the runtime value, and Parcelable is
            // tried first. An enum type passes the Serializable branch because every Java enum is
            // Serializable. A type that implements neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                bundle.putParcelable("test_type", testType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                bundle.putSerializable("test_type", testType as Serializable)
            } else {
                throw UnsupportedOperationException("${TestOfferingType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // The keys mix snake_case and camelCase. Each key must match the argument name the
            // destination reads, so renaming a key here alone breaks lookup there.
            bundle.putString("block_id", this.blockId)
            bundle.putString("seqId", this.seqId)
            bundle.putString("pblockId", this.pblockId)
            bundle.putInt("questionNo", this.questionNo)
            bundle.putString("course_id", this.courseId)
            bundle.putInt("totalQuestion", this.totalQuestion)
            bundle.putBoolean("isFromPeltetixBookmark", this.isFromPeltetixBookmark)
            return bundle
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact runtime classes are compared, so an object of any other class is never equal.
        if (other == null || this::class.java != other::class.java) {
            return false
        }
        val that = other as ActionMyBookmarkFragmentToSubjectiveReview
        if (this.testType != that.testType) {
            return false
        }
        if (this.blockId != that.blockId) {
            return false
        }
        if (this.seqId != that.seqId) {
            return false
        }
        if (this.pblockId != that.pblockId) {
            return false
        }
        if (this.questionNo != that.questionNo) {
            return false
        }
        if (this.courseId != that.courseId) {
            return false
        }
        if (this.totalQuestion != that.totalQuestion) {
            return false
        }
        return this.isFromPeltetixBookmark == that.isFromPeltetixBookmark
    }

    public override fun hashCode(): Int {
        // The fields are folded with the usual multiply-by-31 scheme, and the Boolean contributes
        // 1 or 0. With every other field constant, for example 31 * (31 * h + 0) + 1 for the last
        // two steps, the result varies only through testType.hashCode().
        var hash = this.testType.hashCode()
        hash = 31 * hash + this.blockId.hashCode()
        hash = 31 * hash + this.seqId.hashCode()
        hash = 31 * hash + this.pblockId.hashCode()
        hash = 31 * hash + this.questionNo
        hash = 31 * hash + this.courseId.hashCode()
        hash = 31 * hash + this.totalQuestion
        hash = 31 * hash + if(this.isFromPeltetixBookmark) 1 else 0
        return hash
    }

    public override fun toString(): String {
        var message = "ActionMyBookmarkFragmentToSubjectiveReview("
        message += "testType=" + this.testType
        message += ", blockId=" + this.blockId
        message += ", seqId=" + this.seqId
        message += ", pblockId=" + this.pblockId
        message += ", questionNo=" + this.questionNo
        message += ", courseId=" + this.courseId
        message += ", totalQuestion=" + this.totalQuestion
        message += ", isFromPeltetixBookmark=" + this.isFromPeltetixBookmark
        return "$message)"
    }
}

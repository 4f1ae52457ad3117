/*
 * Describes the navigation step from the review screen to the report feedback dialog, passing a
 * title, a question number, an array of ReportFeedback entries and two ids. arguments builds a new
 * Bundle on each access and stores the array as a parcelable array. The array is compared and
 * hashed by content through java.util.Arrays, because a Kotlin array's own equals and hashCode
 * look only at identity. For example, two separately built arrays holding equal entries still make
 * equal actions.
 */
package app.pelviren.review

import android.os.Bundle
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.ReportFeedback
import java.util.Arrays
import androidx.navigation.NavDirections

class ActionToReportFeedbackDialogFragment(
    public val title: String,
    public val questionNo: Int,
    public val list: Array<ReportFeedback>,
    public val mcqId: String,
    public val blockId: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_pelviRenReviewFragment_to_reportFeedbackDialogFragment

    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putInt("questionNo", this.questionNo)
        result.putParcelableArray("list", this.list)
        result.putInt("comeFrom", this.comeFrom)
        result.putString("mcqId", this.mcqId)
        // blockId is written under "block_id", the same key PelviRenReviewFragmentArgs reads. The
        // other keys match the property names.
        result.putString("block_id", this.blockId)
        return result
    }

    /**
     * Set to the same value for every instance and written to the Bundle under "comeFrom"; because
     * it never varies, it cannot make two instances unequal.
     */
    public val comeFrom: Int = 2782

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToReportFeedbackDialogFragment) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (questionNo != other.questionNo) {
            return false
        }
        if (!Arrays.equals(list, other.list)) {
            return false
        }
        if (comeFrom != other.comeFrom) {
            return false
        }
        if (mcqId != other.mcqId) {
            return false
        }
        if (blockId != other.blockId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + questionNo.hashCode()
        result = result * 31 + Arrays.hashCode(list)
        result = result * 31 + comeFrom.hashCode()
        result = result * 31 + mcqId.hashCode()
        result = result * 31 + blockId.hashCode()
        return result
    }

    /**
     * Uses Arrays.toString so the output shows the entries rather than the array's identity.
     */
    override fun toString(): String =
        "ActionPelviRenReviewFragmentToReportFeedbackDialogFragment(title=$title, questionNo=$questionNo, list=${Arrays.toString(list)}, comeFrom=$comeFrom, mcqId=$mcqId, blockId=$blockId)"
}

/*
 * Bundles what the report-feedback dialog needs when it is opened from PelviRenFragment: a title,
 * a question number, a ReportFeedback array, the MCQ and block ids, and a constant comeFrom.
 */
package app.pelviren.internal

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.ReportFeedback

public data class ActionPelviRenToReportFeedbackDialog(
    public val title: String,
    public val questionNo: Int,
    public val list: Array<ReportFeedback>,
    public val mcqId: String,
    public val blockId: String
) : NavDirections {
    public override val actionId: Int = R.id.action_pelviRenFragment_to_reportFeedbackDialogFragment

    /**
     * Not a constructor parameter, so every instance sends this same value under comeFrom.
     */
    public val comeFrom: Int = 2782

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putInt("questionNo", this.questionNo)
            // putParcelableArray requires ReportFeedback to be a Parcelable subtype.
            result.putParcelableArray("list", this.list)
            result.putInt("comeFrom", this.comeFrom)
            result.putString("mcqId", this.mcqId)
            result.putString("block_id", this.blockId)
            return result
        }

    public override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + questionNo.hashCode()
        // Hashes the array's elements, not its reference, so instances built from separate arrays
        // with equal contents hash alike.
        result = result * 31 + list.contentHashCode()
        result = result * 31 + comeFrom.hashCode()
        result = result * 31 + mcqId.hashCode()
        result = result * 31 + blockId.hashCode()
        return result
    }

    public override fun toString(): String =
        "ActionPelviRenFragmentToReportFeedbackDialogFragment(title=$title, questionNo=$questionNo, list=${list.contentToString()}, comeFrom=$comeFrom, mcqId=$mcqId, blockId=$blockId)"
}

/*
 * Rebuilds the report-feedback dialog's six navigation arguments from a Bundle. It reads them in a
 * fixed order and stops at the first key that is absent or holds null by throwing
 * IllegalArgumentException. The data class keeps the values, and typeCode re-exposes comeFrom.
 */
package app.feedback

import android.os.Bundle
import com.brightcove.player.analytics.b_2
import com.zentatra.medace.api.mcq.ReportFeedback
import androidx.navigation.NavArgs

/**
 * Because list is an Array, the generated equals and hashCode compare it by reference, so two
 * instances holding equal elements in different arrays are not equal.
 */
data class ReportFeedbackDialogArgs(
    val title: String,
    val questionNo: Int,
    val list: Array<ReportFeedback>,
    val comeFrom: Int,
    val mcqId: String,
    val blockId: String
) : NavArgs {
    /** What the dialog reports on (2782: an MCQ), under the name the submit handler reads. */
    val typeCode: Int
        get() = comeFrom

    /**
     * The default Array toString prints only a type tag and hash, so contentToString is used to
     * show each ReportFeedback.
     */
    override fun toString(): String =
        "ReportFeedbackDialogFragmentArgs(title=$title, questionNo=$questionNo, list=${list.contentToString()}, comeFrom=$comeFrom, mcqId=$mcqId, blockId=$blockId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportFeedbackDialogArgs {
            if (!b_2.u(bundle, "bundle", ReportFeedbackDialogArgs::class.java, "title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // A title key mapped to null passes the presence check above but is rejected here.
            val title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("questionNo")) {
                throw IllegalArgumentException("Required argument \"questionNo\" is missing and does not have an android:defaultValue")
            }
            // Once the key is present, getInt falls back to 0 if the stored value is not an Int,
            // and no error is raised.
            val questionNo = bundle.getInt("questionNo")
            if (!bundle.containsKey("list")) {
                throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
            }
            // An empty array is accepted and gives an empty list, but an element that is not a
            // ReportFeedback throws ClassCastException, not IllegalArgumentException.
            val list = bundle.getParcelableArray("list")?.map { it as ReportFeedback }?.toTypedArray() ?: throw IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("comeFrom")) {
                throw IllegalArgumentException("Required argument \"comeFrom\" is missing and does not have an android:defaultValue")
            }
            val comeFrom = bundle.getInt("comeFrom")
            if (!bundle.containsKey("mcqId")) {
                throw IllegalArgumentException("Required argument \"mcqId\" is missing and does not have an android:defaultValue")
            }
            val mcqId = bundle.getString("mcqId") ?: throw IllegalArgumentException("Argument \"mcqId\" is marked as non-null but was passed a null value.")
            // The key is "block_id", not "blockId", so whatever builds the Bundle must use this
            // spelling.
            if (!bundle.containsKey("block_id")) {
                throw IllegalArgumentException("Required argument \"block_id\" is missing and does not have an android:defaultValue")
            }
            val blockId = bundle.getString("block_id") ?: throw IllegalArgumentException("Argument \"block_id\" is marked as non-null but was passed a null value.")
            return ReportFeedbackDialogArgs(title, questionNo, list, comeFrom, mcqId, blockId)
        }
    }
}

package app.alvatro.bindings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.tptopicdetails.Video
import com.zentatra.medace.model.WebViewRequestModel

/**
 * Opens a bookmarked note from the TP bookmark list in the PDF viewer. The keys are the ones
 * PdfViewFragmentArgs.fromBundle reads.
 */
data class ToPdfViewAction(
    val webArgs: WebViewRequestModel,
    val isForPdfRender: Boolean,
    val videoModel: Video?,
    val subjectTitle: String?,
    val topicTitle: String?,
) : NavDirections {
    override val actionId: Int = R.id.action_tpMyBookMarkFragment_to_pdfViewFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("webArgs", this@ToPdfViewAction.webArgs)
            putBoolean("isForPdfRender", this@ToPdfViewAction.isForPdfRender)
            putParcelable("videoModel", this@ToPdfViewAction.videoModel)
            putString("subject_title", this@ToPdfViewAction.subjectTitle)
            putString("topic_title", this@ToPdfViewAction.topicTitle)
        }
}

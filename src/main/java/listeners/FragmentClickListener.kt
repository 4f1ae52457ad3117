package listeners

import android.view.View
import com.zentatra.medace.api.mcq.CommonFeedbackRequest
import com.zentatra.medace.ui.feedback.FeedbackFragment

/**
 * The submit button of the content-feedback screen (kind 16): sends the rating and the comment
 * for the video the screen was opened for.
 */
class FragmentClickListener(private val fragment: FeedbackFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val args = fragment.args
        val request = CommonFeedbackRequest(
            args.sblockID,
            "",
            "",
            fragment.currentCount,
            fragment.binding.etComments.text.toString(),
            args.feedbackType,
            args.video.videoId.toLongOrNull() ?: 0L
        )
        fragment.viewModel.inputLiveData.value = request
    }
}

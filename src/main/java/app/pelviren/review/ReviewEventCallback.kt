/*
 * Three callbacks apply results from the notes, bookmark and feedback flows to the current
 * question's entry in questionsMap, refresh the matching icon and notify the fragment. The two
 * Triple callbacks check an integer event code in the first element, read their payload from the
 * second and third, and ignore any other code. Each lookup uses currentQuestionId when the
 * callback runs. A missing map entry skips only the field write; the UI updates still run.
 */
package app.pelviren.review

import api2.AppUtils
import app.dialog.DialogHelper
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.mcqs.review.PelviRenReviewFragment

private const val EVENT_NOTES_UPDATE = 2779
private const val EVENT_BOOKMARK_UPDATE = 2783

class ReviewEventCallback(val fragment: PelviRenReviewFragment) :
    (Triple<*, *, *>) -> Unit {
    override fun invoke(data: Triple<*, *, *>) {
        // The second element must also equal 1. The first and second elements must be Numbers, or
        // the casts throw ClassCastException.
        if ((data.first as Number).toInt() == EVENT_NOTES_UPDATE && (data.second as Number).toInt() == 1) {
            // Once a note is saved, the notes label stops taking clicks. listSlot must be bound
            // here, or the !! throws.
            fragment.binding.listSlot!!.labelTwo.run {
                isClickable = false
                setBackgroundResource(R.drawable.ic_notes_filled)
            }
            fragment.reviewViewModel.questionsMap[fragment.reviewViewModel.currentQuestionId]?.noteId = data.third as String?
            fragment.notifyQuestionUpdate()
        }
    }
}

class BookmarkUpdateCallback(val fragment: PelviRenReviewFragment) : (Triple<*, *, *>) -> Unit {
    override fun invoke(data: Triple<*, *, *>) {
        if ((data.first as Number).toInt() == EVENT_BOOKMARK_UPDATE) {
            fragment.logEvent("learning_asset_bookmarked", HashMap<String, String>().apply {
                put("bookmarked_asset_source_product", if (AppUtils.isFirstProduct(fragment.reviewViewModel.prefsUtils)) "basic_sciences" else "test_prep")
                put("bookmarked_asset_type", "questions")
                // Missing subject, chapter or topic args are logged as empty strings.
                put("bookmarked_asset_source_subject", fragment.args.subject ?: "")
                put("bookmarked_asset_source_chapter", fragment.args.chapter ?: "")
                put("bookmarked_asset_source_topic", fragment.args.topic ?: "")
            })
            val viewModel = fragment.reviewViewModel
            val bmId = data.second as String?
            viewModel.questionsMap[viewModel.currentQuestionId]?.bmkId = bmId
            fragment.updateBookmarkId(bmId)
            val bmkCategory = data.third as String?
            viewModel.questionsMap[viewModel.currentQuestionId]?.bmkCategory =
                bmkCategory
            // "Easy" maps to green and "Moderate" to yellow. Any other category, including null,
            // gets orange.
            fragment.binding.listSlot!!.labelOne.setBackgroundResource(
                when (bmkCategory) {
                    "Easy" -> R.drawable.ic_bookmark_filled_green
                    "Moderate" -> R.drawable.ic_bookmark_filled_yellow
                    else -> R.drawable.ic_bookmark_filled_orange
                }
            )
            fragment.notifyQuestionUpdate()
            // Only the row at the current index is rebound, so the list shows the new bookmark.
            fragment.mcqQuestionsListAdapter.notifyItemChanged(viewModel.findCurrentIndex())
        }
    }
}

class QuestionFeedbackSubmittedCallback(val fragment: PelviRenReviewFragment) : (String) -> Unit {
    override fun invoke(feedbackId: String) {
        DialogHelper.showThankYouDialog(fragment.requireContext(), onDismiss = {})
        fragment.reviewViewModel.questionsMap[fragment.reviewViewModel.currentQuestionId]?.feedbackId = feedbackId
        fragment.updateFeedbackIcon(fragment.reviewViewModel.questionsMap[fragment.reviewViewModel.currentQuestionId])
    }
}

/*
 * Binds one question row of a test result list, in either review mode or result mode. The
 * highlighted row is tracked in ViewBindings.currentQuestionNo, which all holders share. bind
 * seeds it from the number given at construction when it is still 0, and createViewHolder hands
 * its current value to each new holder. Review mode shows only a star for marked questions, while
 * result mode shows a correct or incorrect icon plus a bookmark colored by difficulty. A tap is
 * forwarded through ResultClickListener.
 */
package mcq.result

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemMcqReviewQuestionBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.TestResult
import filters.hide
import filters.show
import review.ViewBindings

class QuestionResultDelegate(
    binding: ItemMcqReviewQuestionBinding,
    private val initialQuestionNo: Int,
    private val reviewMode: Boolean
) : BindingViewHolder(binding) {

    override fun bind(
        listener: Any?,
        item: Any?,
        binding: androidx.viewbinding.ViewBinding,
        position: Int
    ) {
        val clickListener = listener as IndexedObjectListener
        val result = item as TestResult
        val viewBinding = binding as ItemMcqReviewQuestionBinding
        viewBinding.run {
            // A value of 0 means no current question yet. For example, with initialQuestionNo 5
            // the value becomes 5, and the row whose questionNo is 5 gets the blue background.
            if (ViewBindings.currentQuestionNo == 0) {
                ViewBindings.currentQuestionNo = initialQuestionNo
            }
            root.setBackgroundColor(
                root.context.getColor(
                    if (ViewBindings.currentQuestionNo == result.questionNo)
                        R.color.day_night_blue6_black11
                    else R.color.day_night_white8_black7
                )
            )
            mcqNumberView.text =
                mcqNumberView.context.getString(R.string.question_no, result.questionNo)
            questionView.text = result.questionText
            val bookmarkICon = ivQuestionBookmarked
            val statusIcon = ivQuestionStatus
            if (reviewMode) {
                if (result.markedView) {
                    statusIcon.setImageResource(R.drawable.ic_star_filled_blue)
                    statusIcon.show()
                } else {
                    statusIcon.hide()
                }
                // Bookmarks are never shown in review mode.
                bookmarkICon.hide()
            } else {
                val answer = result.answer
                // Only the exact string "correct" gives the correct icon; null or any other value
                // shows the incorrect one.
                statusIcon.setBackgroundResource(
                    if (answer == "correct")
                        R.drawable.ic_correct
                    else
                        R.drawable.ic_incorrect
                )
                statusIcon.show()
                // TextUtils.isEmpty treats null and "" alike, so either one hides the bookmark.
                if (!TextUtils.isEmpty(result.bmkId)) {
                    bookmarkICon.show()
                    val bmkCategory = result.bmkCategory
                    // Any category other than Easy or Moderate, null included, falls through to
                    // orange.
                    bookmarkICon.setImageResource(
                        if (bmkCategory == "Easy")
                            R.drawable.ic_bookmark_filled_green
                        else if (bmkCategory == "Moderate")
                            R.drawable.ic_bookmark_filled_yellow
                        else
                            R.drawable.ic_bookmark_filled_orange
                    )

                } else {
                    bookmarkICon.hide()
                }
            }
            // Uses this file's private KIND_TEST, whose value 0 equals
            // ResultClickListener.KIND_TEST.
            root.setOnClickListener(
                ResultClickListener(
                    clickListener,
                    result,
                    position,
                    KIND_TEST
                )
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return QuestionResultDelegate(
            ItemMcqReviewQuestionBinding.inflate(LayoutInflater.from(parent.context), parent),
            ViewBindings.currentQuestionNo,
            reviewMode
        )
    }

    companion object {
        private const val KIND_TEST = 0
    }
}

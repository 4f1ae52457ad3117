package mcq.result

import androidx.appcompat.widget.AppCompatImageView
import app.binding.ItemMcqReviewQuestionBinding

/* Names the review list's rows use for the question row's two icons. */

/** The bookmark / marked-for-review icon. */
val ItemMcqReviewQuestionBinding.ivQuestionBookmarked: AppCompatImageView
    get() = bookmarkIcon

/** The correct / incorrect icon. */
val ItemMcqReviewQuestionBinding.ivQuestionStatus: AppCompatImageView
    get() = statusIcon

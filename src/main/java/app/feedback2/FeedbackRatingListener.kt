/*
 * Copies every rating-bar change, from the user or from code, into the fragment's currentCount,
 * truncating the float rating to a whole number.
 */
package app.feedback2

import android.widget.RatingBar
import com.zentatra.medace.ui.feedback.FeedbackFragment

class FeedbackRatingListener(
    val fragment: FeedbackFragment,
) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(
        ratingBar: RatingBar?,
        rating: Float,
        fromUser: Boolean,
    ) {
        fragment.currentCount = rating.toInt()
    }
}

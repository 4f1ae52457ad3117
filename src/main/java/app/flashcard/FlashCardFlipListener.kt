/*
 * Click handler that flips the flash card. Direction 0 animates from the front layout to the back
 * container and sets isShowingAnswer to true. Any other value flips the other way and sets it to
 * false. Both branches do nothing when the view model has no current card, and both then call
 * showQuestion with that card.
 */
package app.flashcard

import android.view.View
import api2.AppUtils
import com.zentatra.medace.ui.checkyourmemory.flashcard.FlashCardFragment

class FlashCardFlipListener(
    private val fragment: FlashCardFragment,
    private val direction: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (direction) {
            0 -> {
                val currentCard = fragment.viewModel.getCurrentCard()
                if (currentCard != null) {
                    fragment.isShowingAnswer = true
                    AppUtils.flipCards(
                        fragment.requireContext(),
                        fragment.binding.frontView.rootLayout,
                        fragment.binding.containerBackView,
                        false,
                    )
                    fragment.showQuestion(currentCard)
                }
            }
            else -> {
                val currentCard = fragment.viewModel.getCurrentCard()
                if (currentCard != null) {
                    fragment.isShowingAnswer = false
                    // The views are passed in the reverse order from the 0 branch, back container
                    // first and front layout second.
                    AppUtils.flipCards(
                        fragment.requireContext(),
                        fragment.binding.containerBackView,
                        fragment.binding.frontView.rootLayout,
                        false,
                    )
                    fragment.showQuestion(currentCard)
                }
            }
        }
    }
}

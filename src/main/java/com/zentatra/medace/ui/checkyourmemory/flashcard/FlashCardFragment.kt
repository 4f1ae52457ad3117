/*
 * Shows a deck of flash cards one at a time, with a question face and an answer face. initViews
 * puts a fixed three-card list into the view model and renders the current card. showQuestion
 * draws whichever face isShowingAnswer selects, and the two FlashCardFlipListener instances and
 * onClick handle flips, advancing and bookmark toggling. The card position lives in
 * viewModel.currentIndex, while isShowingAnswer is fragment state that onClick sets to false on
 * every advance. flashCards must be set before showQuestion runs, because showQuestion reads the
 * list size with !!.
 */
package com.zentatra.medace.ui.checkyourmemory.flashcard

import app.learn.getBinding
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import api2.AppUtils
import app.binding.FragmentFlashCardBinding
import app.flashcard.BookmarkIconCoroutine
import app.flashcard.FlashCard
import app.flashcard.FlashCardBindingInflater
import app.flashcard.FlashCardFlipListener
import app.flashcard.HiltFlashCardFragment
import app.ui.base.BaseViewModel
import coil.load
import com.zentatra.medace.R
import filters.hide
import filters.navigateBack
import filters.show
import kotlinx.coroutines.launch

class FlashCardFragment : HiltFlashCardFragment<FragmentFlashCardBinding>(), View.OnClickListener {

    val viewModel: FlashCardViewModel by viewModels()

    private val screenConfig = FlashCardBindingInflater
    /**
     * When true, showQuestion draws the answer layout and enables Next. When false, it draws the
     * question layout and disables Next.
     */
    var isShowingAnswer = false

    /**
     * Listener 0 is attached to the question layout's root and listener 1 to containerBackView.
     */
    private val cardFlipListener = FlashCardFlipListener(this, 0)
    private val containerClickListener = FlashCardFlipListener(this, 1)

    override val bindingInflater get() = screenConfig

    /**
     * The cross icon is returned for every position.
     */
    override fun getNavigationIcon(position: Int): Int = R.drawable.ic_cross_navigation

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun initViews() {
        // The deck must be assigned before the first showQuestion call, or the !! on
        // flashCards.value throws. Only the first card sets a question image and only the second
        // sets an answer image.
        viewModel.flashCards.value = listOf(
            FlashCard(
                question = "Nuclear envelope or nuclear membrane",
                answer = "Membrane that surrounds the nucleus of a cell.",
                questionImageUrl = R.drawable.ic_flash_question_image
            ),
            FlashCard(
                question = "Head & neck anatomy (including neuroanatomy)",
                answer = "Anatomy",
                answerImageUrl = R.drawable.ic_flash_question_image
            ),
            FlashCard(
                question = "Nuclear envelope or nuclear membrane",
                answer = "Membrane that surrounds the nucleus of a cell."
            )
        )
        // Set up UI with currentCard from viewModel
        showQuestion(viewModel.getCurrentCard())

        getBinding().btnNext.setOnClickListener(this)
        getBinding().layoutQuestion.root.setOnClickListener(cardFlipListener)
        getBinding().containerBackView.setOnClickListener(containerClickListener)
        // Both bookmark icons share one listener, and onClick treats them alike because both match
        // R.id.ivBookMark.
        getBinding().layoutQuestion.ivBookMark.setOnClickListener(this)
        getBinding().layoutAnswer.ivBookMark.setOnClickListener(this)
        getBinding().layoutAnswer.tvTapToFlip.text = getString(R.string.tap_the_flashcard_to_see_question_again)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle("Mitral Valve Disease", "General Medicine  |  CVS")
        setToolbarBackButton(true)
    }

    fun showQuestion(cardModel: FlashCard?) {
        // The counter is 1-based: index 0 in a three-card deck passes 1 and 3 to the card_1_4
        // format.
        getBinding().cardCount.text =
            getString(
                R.string.card_1_4,
                viewModel.currentIndex + 1,
                viewModel.flashCards.value!!.size
            )
        // A null card leaves everything except the counter unchanged.
        cardModel?.let { model ->
            if (isShowingAnswer) {
                val answer = getBinding().layoutAnswer
                answer.label.text = getString(R.string.answer)
                (answer.content6 as TextView).apply {
                    text = model.answer
                }
                val tvQuestionType1 = (answer.tvQuestionType1 as TextView)
                tvQuestionType1.apply {
                    text = model.answer
                }
                // Next is enabled only on the answer face, so a card must be flipped before moving
                // on.
                getBinding().btnNext.isEnabled = true
                val groupView2 = answer.groupView2
                val answerImageUrl = model.answerImageUrl
                // An image id of 0 means no image: the text view shows and the image group hides.
                // Both content6 and tvQuestionType1 hold the same text.
                if (answerImageUrl != 0) {
                    groupView2.show()
                    tvQuestionType1.hide()
                    (answer.ivQuestion as ImageView).load(answerImageUrl)
                } else {
                    tvQuestionType1.show()
                    groupView2.hide()
                }
            } else {
                val question = getBinding().layoutQuestion
                question.label.text = getString(R.string.question)
                val tvQuestionType1 = (question.tvQuestionType1 as TextView).apply {
                    text = model.question
                }
                (question.content6 as TextView).apply {
                    text = model.question
                }
                getBinding().btnNext.isEnabled = false
                val groupView2 = question.groupView2
                val questionImageUrl = model.questionImageUrl
                if (questionImageUrl != 0) {
                    groupView2.show()
                    tvQuestionType1.hide()
                    (question.ivQuestion as ImageView).load(questionImageUrl)
                } else {
                    tvQuestionType1.show()
                    groupView2.hide()
                }
            }

            // The button shows next while currentIndex is before the last index. At index 2 of 3,
            // or with no list, it shows finish, matching onClick, which navigates back when there
            // is no next card.
            if ((viewModel.flashCards.value?.let { data -> viewModel.currentIndex < data.size - 1 }
                    ?: false)) {
                getBinding().btnNext.text = getString(R.string.next_question)
            } else {
                getBinding().btnNext.text = getString(R.string.finish)
            }
            (getBinding().layoutQuestion.ivBookMark as ImageView).setImageResource(
                if (model.isBookMarked) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark_border
            )
            (getBinding().layoutAnswer.ivBookMark as ImageView).setImageResource(
                if (model.isBookMarked) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark_border
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnNext -> {
                // A next card exists only when currentIndex + 1 is a valid index. At index 2 of 3
                // it is null, and the screen closes.
                val nextCard = viewModel.flashCards.value?.let { data ->
                    if (viewModel.currentIndex + 1 <= data.size - 1) data[viewModel.currentIndex + 1] else null
                }
                if (nextCard != null) {

                    // The flip animation starts before the index advances and the new card is
                    // drawn.
                    AppUtils.flipCards(
                        requireContext(),
                        getBinding().containerBackView,
                        getBinding().layoutQuestion.rootLayout,
                        true
                    )
                    viewModel.currentIndex++
                    viewModel.getCurrentCard()?.let {
                        // Resetting the flag makes each new card open on its question face.
                        isShowingAnswer = false
                        showQuestion(it)
                    }
                } else {
                    navigateBack()
                }
            }
            R.id.ivBookMark -> {
                // Toggles the flag on the current card object in place. With no current card the
                // result is false.
                val isBookMarked = viewModel.getCurrentCard()?.let { data ->
                    data.isBookMarked = !data.isBookMarked
                    data.isBookMarked
                } ?: false
                // Launched in lifecycleScope, so it is cancelled when the fragment's lifecycle is
                // destroyed.
                lifecycleScope.launch(block = BookmarkIconCoroutine(this, isBookMarked))
            }
        }
    }
}

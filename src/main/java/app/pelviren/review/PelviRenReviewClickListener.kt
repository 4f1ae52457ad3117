/*
 * Dispatches clicks on the PelviRen review screen by clickType: zooming the question or reference
 * image, toggling the question-list panel, going back, opening notes, adding or removing a
 * bookmark, and stepping forward or backward through questions. The image, notes and bookmark
 * branches look up the current question in reviewViewModel.questionsById by currentQuestionNo and
 * do nothing when it is absent. The panel branches keep relativeLayout and the footer slot in
 * opposite visibility and swap the title arrow drawable to match. The paging branches change
 * currentQuestionNo first and call fetchQuestionList when the target question is not loaded.
 */
package app.pelviren.review

import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ContentWithWebViewBinding
import app.constants.DrawablePosition
import app.dialog.DialogHelper
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.mcqs.review.PelviRenReviewFragment
import filters.ViewUtils
import state.ReviewPositionHolder

class PelviRenReviewClickListener(
    private val fragment: PelviRenReviewFragment, private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(clickType) {
            0 -> {
                val question =
                    fragment.reviewViewModel.questionsById[fragment.reviewViewModel.currentQuestionNo]
                question?.let {
                    val imageUrl = it.question.imageURL
                    ViewUtils.navigate(
                        fragment, ActionToZoomImageViewFragment(imageUrl)
                    )
                }
            }
            1 -> {
                val binding = fragment.binding as ContentWithWebViewBinding

                // With the panel open, this click closes it and restores the footer; with the
                // panel closed, it leaves the screen.
                if (binding.relativeLayout.isVisible) {
                    ViewUtils.hide(binding.relativeLayout)
                    ViewUtils.show(binding.footerSlot!!.secondaryIcon)
                    ViewUtils.show(binding.footerSlot!!.innerLayout)
                    ViewUtils.setDrawable(
                        binding.footerSlot!!.titleText,
                        DrawablePosition.RIGHT,
                        R.drawable.ic_down_arrow
                    )
                } else {
                    ViewUtils.navigateUp(fragment)

                }
            }
            2 -> {
                // Clicks on locked content are ignored entirely.
                if (!fragment.args.isLocked) {
                    val binding = fragment.binding as ContentWithWebViewBinding

                    if (binding.relativeLayout.isVisible) {
                        // An open panel is closed through the fragment's own toggle helper rather
                        // than inline here.
                        fragment.setupTitleToggle()
                    } else {
                        // Fails fast while the questions view holder is not initialised yet
                        fragment.pelviRenQuestionsViewHolder
                        // Assigned before the full adapter refresh below.
                        review.ViewBindings.currentQuestionNo =
                            fragment.reviewViewModel.currentQuestionNo
                        fragment.mcqQuestionsListAdapter.notifyDataSetChanged()
                        ViewUtils.show(binding.relativeLayout)
                        ViewUtils.hide(binding.footerSlot!!.secondaryIcon)
                        ViewUtils.hide(binding.footerSlot!!.innerLayout)
                        ViewUtils.setDrawable(
                            binding.footerSlot!!.titleText,
                            DrawablePosition.RIGHT,
                            R.drawable.ic_up_arrow
                        )
                        val layoutManager =
                            binding.secondRecyclerView.layoutManager as LinearLayoutManager
                        // Places the current question's row at the top of the list, with offset 0.
                        layoutManager.scrollToPositionWithOffset(
                            fragment.reviewViewModel.findCurrentIndex(),
                            0
                        )


                    }
                }
            }
            3 -> {
                val question =
                    fragment.reviewViewModel.questionsById[fragment.reviewViewModel.currentQuestionNo]
                question?.let {
                    val qId = it.qId
                    val mcqId = it.mcqId
                    // An empty mcqId leaves the click with no effect.
                    if (mcqId.isNotEmpty()) {
                        ViewUtils.navigate(
                            fragment,
                            ActionToNotesDialogFragment(
                                fragment.getString(R.string.notes),
                                questionNo = qId,
                                id = mcqId
                            )
                        )
                    }
                }
            }
            4 -> {
                val question =
                    fragment.reviewViewModel.questionsById[fragment.reviewViewModel.currentQuestionNo]
                question?.let { current ->
                    if (TextUtils.isEmpty(current.bmkId)) {

                        ViewUtils.navigate(
                            fragment,
                            ActionToBookMarkCategoryFragment(
                                question = fragment.reviewViewModel.currentQuestionNo,
                                id = fragment.args.id,
                                pBlockId = current.pblockid,
                                courseId = fragment.args.courseId
                            )
                        )
                    } else {
                        DialogHelper.showConfirmDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.yes),
                            fragment.getString(R.string.no),
                            fragment.getString(R.string.are_you_sure_you_want_to_remove_the_bookmark),
                            {
                                fragment.removeBookmark(
                                    current
                                )
                            },
                            {}
                        )
                    }
                }
            }
            5 -> {
                val question =
                    fragment.reviewViewModel.questionsById[fragment.reviewViewModel.currentQuestionNo]
                question?.let {
                    // Only a reference with a path opens the zoom view.
                    if (it.ref?.path != null) {
                        val imageUrl = it.ref.refImageURL

                        ViewUtils.navigate(
                            fragment, ActionToZoomImageViewFragment(imageUrl)
                        )
                    }
                }
            }
            6 -> {
                val viewModel = fragment.reviewViewModel
                // While hasPreviousPage is set the step is skipped, but the holder access and the
                // firstLoadState copy at the end of the branch still run.
                if (!viewModel.hasPreviousPage) {
                    viewModel.currentQuestionNo += 1
                    // For example, at question 5 of 5 the number becomes 6 and fails the count
                    // check; a fetch starts only if selectedPosition is set, and otherwise the
                    // number simply stays at 6.
                    if (viewModel.questionsById.containsKey(viewModel.currentQuestionNo) && viewModel.currentQuestionNo <= viewModel.questionCount) {
                        fragment.moveToQuestion()
                    } else if (viewModel.selectedPosition != null) {
                        // The forward step sets isLoading false and hasNextPage true, the reverse
                        // of the backward step's flags, before fetching.
                        viewModel.isLoading = false
                        viewModel.hasNextPage = true
                        fragment.fetchQuestionList()
                    }
                }
                // Fails fast while the review view holder is not initialised yet
                fragment.pelviRenReviewViewHolder
                // Copied after every forward click, whether or not a move happened.
                ReviewPositionHolder.firstLoadState = viewModel.isFirstLoad
            }
            else -> {
                val viewModel = fragment.reviewViewModel
                if (!viewModel.hasPreviousPage) {
                    viewModel.currentQuestionNo -= 1
                    // Question 0 counts as out of range, so stepping back from question 1 starts a
                    // fetch instead of a move.
                    if (viewModel.questionsById.containsKey(viewModel.currentQuestionNo) && viewModel.currentQuestionNo != 0) {
                        fragment.moveToQuestion()
                    } else {

                        // Unlike the forward step, the backward fetch runs whenever the target
                        // question is missing, with no selectedPosition check.
                        viewModel.isLoading = true
                        viewModel.hasNextPage = false
                        fragment.fetchQuestionList()
                    }
                }
                // Fails fast while the review view holder is not initialised yet
                fragment.pelviRenReviewViewHolder
                ReviewPositionHolder.firstLoadState = viewModel.isFirstLoad
            }
        }
    }
}

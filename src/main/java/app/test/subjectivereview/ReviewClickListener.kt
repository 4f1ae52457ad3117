/*
 * Handles the clicks of the subjective review screen, with the action code fixed at construction
 * choosing what a tap does: 0 collapses the question panel or dismisses the keyboard, 1 opens or
 * closes the question list, 2 and 3 step to the next or previous question, and any other value
 * adds or removes a bookmark on the current question. The navigation and bookmark branches read
 * and write state kept on the fragment's subjectiveViewModel, such as currentQuestionNo,
 * isLoading, isRefreshing and lastSelectedId, and then call back into the fragment to redraw or
 * reload. When a step leaves the loaded questions, the fragment's loadReviewList runs instead of
 * showing a question.
 */
package app.test.subjectivereview

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.DrawablePosition
import app.dialog.DialogHelper
import com.zentatra.medace.R
import com.zentatra.medace.api.bookmark.CreateBookmarkRequest
import com.zentatra.medace.ui.test.subjective.review.SubjectiveReviewFragment
import filters.ViewUtils
import kotlinx.coroutines.launch

/**
 * action picks the branch in onClick, and every value outside 0 to 3 falls through to the bookmark
 * toggle.
 */
class ReviewClickListener(
    private val fragment: SubjectiveReviewFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val binding = fragment.binding
                // The visibility of rlQuestions decides the branch: an open list is closed and the
                // title arrow turned down, otherwise the tap only dismisses the keyboard.
                if (binding.rlQuestions.visibility == View.VISIBLE) {
                    ViewUtils.hide(binding.rlQuestions)
                    ViewUtils.setDrawableEnd(binding.toolbar.txtTitle, DrawablePosition.RIGHT, R.drawable.ic_down_arrow)
                } else {
                    ViewUtils.dismissKeyboard(fragment)
                }
            }
            1 -> {
                // Opened from a Peltetix bookmark, the screen ignores this toggle.
                if (!fragment.args.isFromPeltetixBookmark) {
                    val binding = fragment.binding
                    if (binding.rlQuestions.visibility == View.VISIBLE) {
                        fragment.hideQuestionsPanel()
                    } else {
                        // Fails fast when the view holder has not been set up yet
                        fragment.testQuestionsViewHolder
                        // Before the panel is shown, the current number is published through
                        // review.ViewBindings and every row is refreshed; afterwards the list
                        // scrolls so the current question's index sits at the top with offset 0.
                        review.ViewBindings.currentQuestionNo = fragment.subjectiveViewModel.currentQuestionNo
                        fragment.questionsListAdapter.notifyDataSetChanged()
                        ViewUtils.show(binding.rlQuestions)
                        ViewUtils.setDrawableEnd(binding.toolbar.txtTitle, DrawablePosition.RIGHT, R.drawable.ic_up_arrow)
                        (fragment.binding.rvQuestions.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            fragment.subjectiveViewModel.getCurrentQuestionIndex(),
                            0
                        )
                    }
                }
            }
            2 -> {
                val viewModel = fragment.subjectiveViewModel
                // Both navigation branches do nothing while isReviewRequested is true.
                if (!viewModel.isReviewRequested) {
                    // The number is moved first and checked after; e.g. at 5 of totalQuestions 5
                    // it becomes 6 and fails the bound, so if lastSelectedId is set the list
                    // reloads with isLoading false and isRefreshing true, and currentQuestionNo
                    // stays 6.
                    viewModel.currentQuestionNo++
                    if (viewModel.subjectiveQuestions.containsKey(viewModel.currentQuestionNo)
                        && viewModel.currentQuestionNo <= viewModel.totalQuestions
                    ) {
                        fragment.subjectiveViewModel
                        fragment.showCurrentQuestion()
                    } else {
                        viewModel.lastSelectedId?.let {
                            viewModel.isLoading = false
                            viewModel.isRefreshing = true
                            fragment.loadReviewList()
                        }
                    }
                }
            }
            3 -> {
                val viewModel = fragment.subjectiveViewModel
                if (!viewModel.isReviewRequested) {
                    // Stepping back from 1 gives 0, which fails the check even if key 0 exists, so
                    // the list reloads with isLoading true and isRefreshing false, the reverse of
                    // the forward flags and without needing lastSelectedId.
                    viewModel.currentQuestionNo--
                    if (viewModel.subjectiveQuestions.containsKey(viewModel.currentQuestionNo)
                        && viewModel.currentQuestionNo != 0
                    ) {
                        fragment.subjectiveViewModel
                        fragment.showCurrentQuestion()
                    } else {
                        viewModel.isLoading = true
                        viewModel.isRefreshing = false
                        fragment.loadReviewList()
                    }
                }
            }
            else -> {
                // With no question stored under the current number, the click does nothing.
                val currentQuestion = fragment.subjectiveViewModel.subjectiveQuestions[fragment.subjectiveViewModel.currentQuestionNo]
                currentQuestion?.let {
                    // A null or empty bmkId counts as unbookmarked, so a bookmark is created from
                    // the screen's block and course ids plus the question's pblockid, in
                    // viewModelScope so it is cancelled with the view model.
                    if (it.bmkId.isNullOrEmpty()) {
                        val viewModel = fragment.subjectiveViewModel
                        val blockId = fragment.args.blockId
                        val pCatId = fragment.args.courseId
                        val pBlockId = it.pblockid
                        viewModel.viewModelScope.launch {
                            viewModel.createBookmark(
                                CreateBookmarkRequest(
                                    id = blockId,
                                    courseId = pCatId,
                                    pBlockId = pBlockId,
                                    productCode = "BS"
                                )
                            )
                        }
                    } else {
                        // Removing an existing bookmark waits for confirmation; the trailing empty
                        // lambda makes the no answer do nothing.
                        DialogHelper.showConfirmDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.yes),
                            fragment.getString(R.string.no),
                            fragment.getString(R.string.are_you_sure_you_want_to_remove_the_bookmark),
                            {
                                // isRefreshing is set and lastSelectedId cleared before
                                // deleteBookmark is called, and the non-null assertion rests on
                                // the bmkId check above.
                                fragment.subjectiveViewModel.isRefreshing = true
                                fragment.subjectiveViewModel.lastSelectedId = null
                                fragment.subjectiveViewModel.deleteBookmark(it.bmkId!!)
                            }
                        ) {
                        }
                    }
                }
            }
        }
    }
}

/*
 * Handles clicks in the test summary's lists, with `type` choosing the behaviour: 0 for question
 * cards, any other value for filter items. A card click builds the review navigation action from
 * the fragment's arguments, adds the clicked result's pblockid and question number, and navigates.
 * A filter click stores the chosen state in the view model and marks only the matching title as
 * selected. It then empties the shown question list and reloads the summary for that state.
 */
package app.testsummary

import app.listener.IndexedObjectListener
import com.zentatra.medace.api.mcq.TestResult
import com.zentatra.medace.model.TestSummaryFilterModel
import com.zentatra.medace.ui.test.summary.tp.TPTestSummary

class TestSummaryListener(
    private val fragment: TPTestSummary,
    private val type: Int
) : IndexedObjectListener {

    override fun onItemClick(index: Int, data: Any?) {
        when (type) {

            /** Card Click handling **/
            0 -> {
                // data must be a TestResult here. A null or any other type makes this cast throw.
                val testResult = data as TestResult
                val args = ActionTpTestSummaryToPelviRenReviewFragment(
                    fragment.args.testType,
                    fragment.args.blockId,
                    fragment.args.seqId,
                    testResult.pblockid,
                    testResult.questionNo,
                    fragment.args.courseId,
                    fragment.totalQuestion,
                    fragment.args.topicName,
                    fragment.args.chapterTitle,
                    fragment.args.subjectTitle,
                    false
                )
                fragment.navigate(args)
            }

            /** Filter Click handling **/
            else -> {

                val filterItem = data as TestSummaryFilterModel
                fragment.summaryViewModel.filterType = filterItem.stateId
                fragment.summaryViewModel.filterList.value?.map {
                    // Selection is matched by title, so every filter that shares the clicked title
                    // is marked as selected.
                    it.isSelected = it.title == filterItem.title
                }
                // Setting the page back to 0 and clearing selectedItems make the reload for the
                // new filter start from the first page with an empty list.
                fragment.summaryViewModel.currentPage = 0
                fragment.summaryViewModel.selectedItems.clear()
                // A copy of the now-empty list is submitted, so the adapter shows no questions
                // until loadSummaryList supplies new ones.
                fragment.questionListAdapter.submitList(ArrayList<Any>(fragment.summaryViewModel.selectedItems))
                fragment.questionListAdapter.notifyDataSetChanged()
                fragment.loadSummaryList(filterItem.stateId)
                fragment.questionsFilterListAdapter.notifyDataSetChanged()
            }
        }
    }
}

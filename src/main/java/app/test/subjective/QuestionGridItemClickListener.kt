/*
 * Turns a tap in the question grid sheet into navigation. The item's question id moves the
 * subjective view model to that question's page and sets the progress index and current question.
 * The fragment's helper then reloads the question list, and the sheet closes. itemType 0 expects
 * QuestionGrid items and any other value QuestionSubjectiveList items; both paths take the same
 * steps.
 */
package app.test.subjective

import app.listener.IndexedObjectListener
import com.zentatra.medace.api.test.testsubjective.QuestionSubjectiveList
import com.zentatra.medace.api.pelviren.grid.QuestionGrid
import com.zentatra.medace.ui.test.subjective.SubjectiveGridListBottomSheetFragment

class QuestionGridItemClickListener(
    private val fragment: SubjectiveGridListBottomSheetFragment,
    private val itemType: Int
) : IndexedObjectListener {

    override fun onItemClick(position: Int, item: Any?) {
        when (itemType) {
            0 -> {
                val gridItem = item as QuestionGrid
                fragment.subjectiveViewModel.updatePage(gridItem.qid)
                // progressIndex is the question id minus one, so qid 5 gives index 4.
                fragment.subjectiveViewModel.progressIndex = gridItem.qid - 1
                fragment.subjectiveViewModel.currentQuestion = gridItem.qid
                SubjectiveGridListBottomSheetFragment.loadQuestionList(fragment)
                fragment.dismiss()
            }
            else -> {
                val listItem = item as QuestionSubjectiveList
                fragment.subjectiveViewModel.updatePage(listItem.qId)
                fragment.subjectiveViewModel.progressIndex = listItem.qId - 1
                fragment.subjectiveViewModel.currentQuestion = listItem.qId
                SubjectiveGridListBottomSheetFragment.loadQuestionList(fragment)
                fragment.dismiss()
            }
        }
    }
}

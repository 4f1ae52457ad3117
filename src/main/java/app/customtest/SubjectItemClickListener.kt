/*
 * Reacts to taps on subject rows. With type 0 a tap toggles that row's selection in place; with
 * any other type it opens the chapter sheet for the tapped subject.
 */
package app.customtest

import app.listener.IndexedObjectListener
import com.zentatra.medace.model.ct.CTSubjectModel
import com.zentatra.medace.ui.test.customtest.CTSubjectTopicSelectionFragment
import filters.safeNavigate

class SubjectItemClickListener(
        val fragment: CTSubjectTopicSelectionFragment,
        val type: Int
) : IndexedObjectListener {
    override fun onItemClick(position: Int, item: Any) {
        when(type) {
            0 -> {
                selectSubject(item as CTSubjectModel, position)
            }
            else -> {
                selectSubject(item as CTSubjectModel, position)
            }
        }
    }

    /**
     * Type 0 reads the row from the adapter's current list by position rather than from item, so
     * an out-of-range position throws IndexOutOfBoundsException.
     */
    fun selectSubject(item: CTSubjectModel, position: Int) {
        when(type) {
            0 -> {
                // Toggle the selection of the subject at this position; a missing entry ends up unselected
                val currentList = fragment.mCTSubjectAdapter.currentList
                (currentList[position] as CTSubjectModel?)?.isSelected =
                    (currentList[position] as CTSubjectModel?)?.isSelected == false
                fragment.mCTSubjectAdapter.notifyItemChanged(position)
            }
            else -> {
                // The subject reaches the sheet through the directions class's arguments Bundle
                // under "subject_model".
                fragment.safeNavigate(ActionCtSelectSubjectTopicToCtChapterSelectionBottomSheet(item))
            }
        }
    }

}

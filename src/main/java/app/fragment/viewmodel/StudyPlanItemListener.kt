package app.fragment.viewmodel

import app.alvatro.bindings.FlashCard
import app.listener.IndexedObjectListener
import com.zentatra.medace.ui.peltetix.basicscience.createplaylist.CreatePlayListFragment
import com.zentatra.medace.ui.peltetix.testprep.TPFlashCardListFragment
import selection.SelectionState

/**
 * Row taps of two lists; `kind` names the screen: 6 the bookmark type chips of
 * CreatePlayListFragment, 7 the cards of TPFlashCardListFragment.
 */
class StudyPlanItemListener(private val fragment: Any, private val kind: Int) : IndexedObjectListener {

    override fun onItemClick(position: Int, item: Any?) {
        when (kind) {
            6 -> {
                // The tapped chip becomes the selected one; the chips redraw their highlight.
                SelectionState.selectedPosition = position
                (fragment as CreatePlayListFragment).binding.rvTypes.adapter?.notifyDataSetChanged()
            }

            else -> (fragment as TPFlashCardListFragment).onSecondaryItemClick(position, item as FlashCard)
        }
    }
}

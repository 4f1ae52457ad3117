/*
 * Updates StudyPlansFragment from two kinds of callback: it either records which plan is chosen or
 * feeds the adapter and toggles the no-data message.
 */
package app.studyplan

import app.ui.base.BaseMultiListFragment
import com.zentatra.medace.api.studyplan.response.Studyplan
import com.zentatra.medace.ui.studyplan.StudyPlansFragment

// Mode 0 receives a selected item position, any other mode the study plan list to show.
class StudyPlansLambda(private val fragment: StudyPlansFragment, private val mode: Int) :
    Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                val position = it as Int
                fragment.studyPlanViewModel.studyPlans.value?.get(position)?.let { studyPlan ->
                    studyPlan._id?.let { studyPlanId ->
                        fragment.studyPlanViewModel.selectedStudyPlanId.value = studyPlanId
                    }
                }
                // selectedIndex is set even when the list is null or the plan has no _id;
                // StudyPlansResponseCallback later uses it to remove the deleted plan.
                fragment.selectedIndex = position
            }
            else -> {
                val list = it as List<Studyplan>?
                if (list != null) {
                    // A null list changes nothing, while an empty one shows the no-data message
                    // but leaves the adapter's previous items in place.
                    if (list.isNotEmpty()) {
                        // A new ArrayList is submitted, so later in-place edits to the view
                        // model's list do not reach the list the adapter holds.
                        fragment.adapter.submitList(ArrayList<Any>(list))
                        BaseMultiListFragment.showNoDataMessage(fragment, false)
                    } else {
                        BaseMultiListFragment.showNoDataMessage(fragment, true)
                    }
                }
            }
        }
    }
}

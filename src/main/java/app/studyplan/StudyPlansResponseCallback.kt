/*
 * Handles server responses for the study plan screen. The list request keeps only plans with
 * status 1, and a successful delete removes the plan at the fragment's selectedIndex. A null or
 * unsuccessful result shows a generic error toast, and each error goes to fragment.showError after
 * the base handler has run.
 */
package app.studyplan

import android.widget.Toast
import api.ErrorHandlingCallback
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.studyplan.CreateStudyPlanResponse
import com.zentatra.medace.api.studyplan.response.StudyPlanResponse
import com.zentatra.medace.ui.studyplan.StudyPlansFragment

// Mode 0 handles the study plan list response, any other mode the delete response.
class StudyPlansResponseCallback(private val fragment: StudyPlansFragment, private val mode: Int) :
    ErrorHandlingCallback<Any>(null, fragment) {
    override fun onSuccess(result: Any?) {
        when (mode) {
            0 -> {
                // super.onSuccess runs before the result is examined, even when the result is
                // null.
                val response = result as StudyPlanResponse?
                super.onSuccess(response)
                if (response != null) {
                    // For example, plans with statuses 1, 0 and 1 leave two plans; toMutableList
                    // lets the delete path remove items from this same list later.
                    fragment.studyPlanViewModel.studyPlans.value =
                        response.studyplan.filter { it.status == 1 }.toMutableList()
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                val response = result as CreateStudyPlanResponse?
                super.onSuccess(response)
                if (response != null && response.success) {
                    val plans = fragment.studyPlanViewModel.studyPlans.value
                    // selectedIndex comes from StudyPlansLambda. An index outside the list, such
                    // as 3 in a list of three, removes nothing, but the list is still reassigned.
                    if (plans != null && fragment.selectedIndex in plans.indices) {
                        plans.removeAt(fragment.selectedIndex)
                    }
                    fragment.studyPlanViewModel.studyPlans.value = plans
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


    override fun onError(
        error: ServerError?,
        result: Any?,
        responseCode: Int?,
        throwable: Throwable?
    ) {
        when (mode) {
            0 -> super.onError(error, result as StudyPlanResponse?, responseCode, throwable)
            else -> super.onError(error, result as CreateStudyPlanResponse?, responseCode, throwable)
        }
        // throwable?.message passes null when no throwable was given.
        fragment.showError(error, throwable?.message)
    }
}

/*
 * Navigation callback for the study-plan view, run through `invoke`, with the action code fixed at
 * construction. Code 0 sets a resume flag and returns to the plan-creation screen. Codes 1 and 2
 * both return to the dashboard. Any other code hands back the fragment's view-model factory
 * instead of navigating.
 */
package app.studyplan

import com.zentatra.medace.R
import com.zentatra.medace.ui.studyplan.ViewStudyPlanFragment
import filters.ViewUtils
import androidx.navigation.fragment.NavHostFragment

class ViewStudyPlanNavigation(
    private val fragment: ViewStudyPlanFragment,
    private val action: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (action) {
            0 -> {
                // The flag is written before the call on NavHostFragment.findNavController, so it is
                // already set when that call runs.
                ViewUtils.putFlag(
                    fragment,
                    "resume_another_plan_creation",
                    true
                )
                // With `inclusive` set to false, the creation screen stays on the stack and
                // becomes the top destination.
                NavHostFragment.findNavController(fragment)
                    .popBackStack(
                        R.id.createStudyPlanFragment,
                        false
                    )
            }

            1 -> {
                // Codes 1 and 2 take the same back-stack action.
                NavHostFragment.findNavController(fragment)
                    .popBackStack(
                        R.id.tpDashboardFragment,
                        false
                    )
            }

            2 -> NavHostFragment.findNavController(fragment)
                .popBackStack(
                    R.id.tpDashboardFragment,
                    false
                )

            // Any other action supplies the fragment's view model factory
            else -> return fragment.defaultViewModelProviderFactory
        }
        // Every navigating branch returns Unit, and the Boolean result of `popBackStack` is not
        // passed on.
        return Unit
    }

}

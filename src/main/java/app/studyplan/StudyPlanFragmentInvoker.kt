/*
 * Wraps one of two fragment actions as a no-argument function: type 0 navigates back and returns
 * Unit, and any other type returns the fragment's default view model provider factory.
 */
package app.studyplan

import com.zentatra.medace.ui.studyplan.CreateStudyPlanFragment
import filters.ViewUtils

class StudyPlanFragmentInvoker(
    private val fragment: CreateStudyPlanFragment,
    private val type: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                ViewUtils.navigateBack(fragment)
                Unit
            }
            else ->
                fragment.defaultViewModelProviderFactory
        }
    }
}

package app.compose2

import androidx.fragment.app.Fragment
import com.zentatra.medace.api.test.testsubjective.QuestionSubjectiveList
import com.zentatra.medace.api.tpCreateShortCut.CreateDeleteShortCutRequest
import com.zentatra.medace.model.UserShortCuts
import com.zentatra.medace.ui.test.subjective.TestSubjectiveFragment
import com.zentatra.medace.ui.tpdashboard.TPDashBoardFragment
import enums.ShortcutType

/**
 * The confirmed action of a confirmation dialog; action says which:
 * 14 - remove the bookmark of the current subjective question (data is the question),
 * 16 - delete a course shortcut from the test-prep home (data is the UserShortCuts): the
 *      shortcut list is sent again without that course.
 */
class ActionRunner(
    private val action: Int,
    private val fragment: Fragment,
    private val data: Any?
) : () -> Unit {
    override fun invoke() {
        when (action) {
            14 -> (fragment as TestSubjectiveFragment).removeBookmark(data as QuestionSubjectiveList?)
            else -> {
                val dashboard = fragment as TPDashBoardFragment
                val deleted = data as UserShortCuts
                val remaining = dashboard.tpDashboardViewModel.shortcutsLiveData.value.orEmpty()
                    .filter { it.type == ShortcutType.GENERAL && it.id != deleted.id }
                    .map { it.id }
                dashboard.tpDashboardViewModel.homeLiveData.value = CreateDeleteShortCutRequest(remaining)
            }
        }
    }
}

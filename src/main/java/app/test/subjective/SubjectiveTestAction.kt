/*
 * Wraps one subjective test fragment action as a no-argument function chosen by kind: 0 and 1 both
 * open the app settings page, 2 stops the view model timer and then finishes the test, and any
 * other kind only returns the fragment's default view model provider factory.
 */
package app.test.subjective

import filters.ViewUtils
import api2.AppUtils
import com.zentatra.medace.ui.test.subjective.TestSubjectiveFragment

class SubjectiveTestAction(val fragment: TestSubjectiveFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = when(kind) {
        2 -> this.cancelTimerAndFinish()
        1 -> this.openSettingsSecondary()
        0 -> this.openSettings()
        else -> fragment.defaultViewModelProviderFactory
    }

    fun openSettings() {
        val context = fragment.requireContext()
        AppUtils.openAppSettings(context)
    }

    fun openSettingsSecondary() {
        val context = fragment.requireContext()
        AppUtils.openAppSettings(context)
    }

    fun cancelTimerAndFinish() {
        fragment.getViewModel().cancelTimer()
        ViewUtils.finishTest(fragment)
    }

}

/*
 * Handles clicks on the settings screen: mode 0 clears the fragment's practice selection, and any
 * other mode navigates from test settings to test review.
 */
package app.customtest

import android.view.View
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.customtest.CTTestSettingsFragment
import filters.ViewUtils
import navigation.NavDirectionAction

class SettingsClickListener(
    val fragment: CTTestSettingsFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> with(fragment) {
                resetPracticeSelection()
            }
            else -> with(fragment) {
                ViewUtils.navigate(this, NavDirectionAction(R.id.action_ctTestSettings_to_ctTestReview))
            }
        }
    }
}

package app.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.constants.FlashWorkBookType

/**
 * From the test-prep home to a workbook (a flash / work book card).
 */
data class TpDashboardToQuavaTixAction(
    val title: String,
    val subTitle: String,
    val quavaTixType: FlashWorkBookType
) : NavDirections {
    override val actionId: Int = R.id.action_tpDashboardFragment_to_quavaTixFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putString("subTitle", subTitle)
            putSerializable("quavaTixType", quavaTixType)
        }
}

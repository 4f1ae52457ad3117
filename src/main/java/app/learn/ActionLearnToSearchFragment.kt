package app.learn

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

/**
 * Opens search from the BS Learn tab: cameFrom "BS", suggestions from "med-orch", limited to the
 * selected program (subscription code; "ALL" when several are selected).
 */
data class ActionLearnToSearchFragment(val program: String?) : NavDirections {
    val cameFrom: String = "BS"

    val actionUrl: String = "med-orch"

    override val actionId: Int
        get() = R.id.action_learnFragment_to_searchFragment

    override val arguments: Bundle
        get() {
            // The keys are the ones SearchFragmentArgs.fromBundle reads.
            val result = Bundle()
            result.putString("came_from", cameFrom)
            result.putString("action_url", actionUrl)
            result.putString("program", program)
            return result
        }
}

/*
 * Navigation action from the test screen to the search screen. Each read of arguments builds a new
 * Bundle holding the three values under snake_case keys, and program may be stored as null.
 */
package app.test.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

data class ActionOpenTpSearchFromTest(
    val cameFrom: String,
    val actionUrl: String,
    val program: String?
) : NavDirections {

    override val actionId = R.id.action_open_tp_search_from_test

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("came_from", cameFrom)
            putString("action_url", actionUrl)
            putString("program", program)
        }
}

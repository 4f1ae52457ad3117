/*
 * Navigation action that opens the search screen; with no arguments it sends came_from "TP",
 * action_url "learn" and a null program, each under its snake_case key.
 */
package app.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

data class ActionOpenTpSearch(
    val cameFrom: String = "TP",
    val actionUrl: String = "learn",
    val program: String? = null
) : NavDirections {
    override val actionId: Int = R.id.action_open_tp_search
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("came_from", cameFrom)
            putString("action_url", actionUrl)
            putString("program", program)
        }
}

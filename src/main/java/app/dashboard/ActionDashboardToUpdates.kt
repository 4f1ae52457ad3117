/*
 * Navigation action to the updates screen that passes a title, an origin string and a bookmark
 * flag, rebuilding its argument Bundle on every read.
 */
package app.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

data class ActionDashboardToUpdates(
    val title: String,
    val cameFrom: String,
    val isFromBookmark: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_dashboard_to_updates
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putString("cameFrom", cameFrom)
            putBoolean("isFromBookmark", isFromBookmark)
        }
}

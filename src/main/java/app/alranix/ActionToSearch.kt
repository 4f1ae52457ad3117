/*
 * Builds the navigation request from the dashboard to the search screen. Only program varies per
 * instance, because came_from and action_url are fixed strings, so equality and hashing differ
 * only by program.
 */
package app.alranix

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

class ActionToSearch(val program: String?) : NavDirections {
    val cameFrom: String = "BS"
    val actionUrl: String = "med-orch"

    override val actionId: Int
        get() = R.id.action_basicScienceDashboardFragment_to_search_fragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The Bundle keys (came_from, action_url) differ from the field names, so renaming a
            // field does not change what is passed.
            result.putString("came_from", this.cameFrom)
            result.putString("action_url", this.actionUrl)
            result.putString("program", this.program)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToSearch) {
            return false
        }
        if (cameFrom != other.cameFrom) {
            return false
        }
        if (actionUrl != other.actionUrl) {
            return false
        }
        if (program != other.program) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = cameFrom.hashCode()
        result = 31 * result + actionUrl.hashCode()
        // A null program is stored as a null string in the Bundle and hashes as 0.
        result = 31 * result + (program?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionBasicScienceDashboardFragmentToSearchFragment(cameFrom=$cameFrom, actionUrl=$actionUrl, program=$program)"
}

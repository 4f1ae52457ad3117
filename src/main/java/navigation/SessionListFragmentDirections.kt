/*
 * Builds the directions from the session list to a session's details, given the chosen session,
 * where the list was opened from, the whole list and subId.
 */
package navigation

import app.navigation.ActionSessionListToSessionDetails
import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.constants.Session

/**
 * The navigations out of the session list.
 */
object SessionListFragmentDirections {
    /**
     * Each call creates a new ActionSessionListToSessionDetails, and nothing is cached.
     */
    @JvmStatic
    fun actionSessionListToSessionDetails(
        selectedItem: SessionsModel,
        comeFrom: Session,
        list: Array<SessionsModel>,
        subId: String
    ) = ActionSessionListToSessionDetails(selectedItem, comeFrom, list, subId)
}

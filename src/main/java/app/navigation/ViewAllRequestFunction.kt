/*
 * Maps a ViewAllRequest to the repository call chosen by kind: 0 for all sessions, 1 for previous
 * sessions, any other value for upcoming sessions. A null request throws NullPointerException in
 * every branch.
 */
package app.navigation

import androidx.lifecycle.LiveData
import com.zentatra.medace.api.home.ViewAllRequest
import com.zentatra.medace.ui.session.SessionListViewModel

class ViewAllRequestFunction(
    val viewModel: SessionListViewModel,
    val kind: Int
) : Function1<ViewAllRequest?, LiveData<*>> {
    override fun invoke(request: ViewAllRequest?): LiveData<*> {
        var result: LiveData<*>;
        when (this.kind) {
            0 -> result = this.viewModel.repository.getAllSessions(request!!);
            1 -> result = this.viewModel.repository.getPreviousSessions(request!!);
            else -> result = this.viewModel.repository.getUpcomingSessions(request!!);
        }
        return result;
    }
}

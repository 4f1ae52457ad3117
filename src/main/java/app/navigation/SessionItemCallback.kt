/*
 * Handles clicks on sessions in the details screen's lists. With index 0 it hands the session to
 * the fragment's onSessionClicked; otherwise it reopens the details screen for that session with
 * the current list and subId.
 */
package app.navigation

import app.listener.IndexedObjectListener
import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.constants.Session
import com.zentatra.medace.ui.session.SessionDetailsFragment
import filters.ViewUtils

class SessionItemCallback(
    private val fragment: SessionDetailsFragment,
    private val index: Int
) : IndexedObjectListener {
    override fun onItemClick(position: Int, item: Any) {
        when (index) {
            0 -> {
                val session = item as SessionsModel;
                fragment.onSessionClicked(2, session);
            }
            else -> onSessionSelected(item as SessionsModel);
        }
    }


    private fun onSessionSelected(item: SessionsModel) {
        // toList then toTypedArray gives the new destination its own array rather than the one in
        // the current arguments.
        val list = fragment.sessionArgs.list.toList().toTypedArray();
        // The !! throws NullPointerException when webinarLiveData holds no value, and the cast
        // requires that value to be a Session.
        val comeFrom = fragment.viewModel.webinarLiveData.getValue()!! as Session;
        val subId = fragment.sessionArgs.subId;
        val directions =
            ActionSessionDetailsFragmentSelf(
                item,
                comeFrom,
                list,
                subId
            );
        ViewUtils.navigate(fragment, directions);
    }

}

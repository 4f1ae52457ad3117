/*
 * Handles taps on the session details screen; the type given at construction picks the action.
 * Types 0 and 1 both navigate back to the session list with the same comeFrom and subId, and 2
 * asks the fragment for the Zoom SDK. Any other value acts on the session currently held in
 * doubtClearanceLiveData, according to where the screen was opened from. The listener keeps no
 * state of its own and works only through the fragment's args, view model and permission launcher,
 * so those must be ready before a click arrives.
 */
package app.navigation

import android.content.pm.PackageManager
import android.view.View
import com.zentatra.medace.constants.Session
import com.zentatra.medace.ui.session.SessionDetailsFragment
import filters.navigate
import permissions.checkSelfPermission

class SessionDetailsClickListener(val fragment: SessionDetailsFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.navigate(ActionSessionDetailsToSessionList(fragment.args.comeFrom, fragment.args.subId))
            }
            1 -> {
                fragment.navigate(ActionSessionDetailsToSessionList(fragment.args.comeFrom, fragment.args.subId))
            }
            2 -> fragment.getZoomSdk()
            else -> {
                when (fragment.args.comeFrom) {
                    Session.LIVE_TUTORING, Session.WEBINARS -> {
                        val sessionType = fragment.viewModel.doubtClearanceLiveData.value?.type
                        // A past session goes to onSessionClicked with the first entry of types,
                        // and a live one is joined. Any other type string does nothing, and so
                        // does null when no session is loaded.
                        if (sessionType == "past") {
                            fragment.onSessionClicked(SessionDetailsFragment.types[0], fragment.viewModel.doubtClearanceLiveData.value)
                        } else if (sessionType == "live") {
                            val context = fragment.requireContext()
                            val permissions = SessionDetailsFragment.requiredPermissions
                            // Join only when every required permission is granted, otherwise ask for them
                            if (permissions.all { checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
                                // Publishing the session id to detailsLiveData is the join step
                                // here. all() is true for an empty permission list, so that case
                                // also lands here.
                                fragment.viewModel.detailsLiveData.value = fragment.viewModel.doubtClearanceLiveData.value?.id
                            } else {
                                fragment.activityResultLauncher.launch(permissions)
                            }
                        }
                    }
                    Session.DOUBT_CLEARANCE_SESSIONS -> {
                        fragment.onSessionClicked(SessionDetailsFragment.types[0], fragment.viewModel.doubtClearanceLiveData.value)
                    }
                    else -> {}
                }
            }
        }
    }
}

/*
 * A single callable that runs one of several dashboard actions, chosen by kind. For each kind,
 * target is cast to the type that kind expects. invoke sends kinds 0 to 3 to invoke2 and returns
 * Unit for them; any other kind returns target unchanged and does nothing else.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope

import com.zentatra.medace.R
import com.zentatra.medace.ui.tpdashboard.TPDashBoardFragment
import com.zentatra.medace.ui.prinovex.TPSubjectDetailsFragment
import com.zentatra.medace.ui.prinovex.PrinoVexDetailsFragment

import indicator.DotsIndicatorBinder
import indicator.DotsIndicatorTask
import kotlinx.coroutines.launch
import app.prinovex.ActionToSubscriptionDetailsFragment
import filters.ViewUtils
import api2.AppUtils

/**
 * Shared action; [kind] selects what is done with [target].
 */
class TpDashboardAction(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {
    /**
     * For example, kind 2 deletes a bookmark and yields Unit, while kind 5 just returns target
     * itself.
     */
    override fun invoke() = when (kind) {
        0, 1, 2, 3 -> invoke2()
        else -> target
    }

    fun invoke2() {
        when (kind) {
            0 -> {
                // Each branch casts target to the type its kind expects, so pairing a kind with
                // the wrong target throws a ClassCastException.
                val m = target as TPDashBoardFragment
                AppUtils.openAppUpdate(m.requireActivity())
            }

            1 -> {
                val m = target as TPSubjectDetailsFragment
                val title = m.getString(R.string.neet_pg_next)
                ViewUtils.navigate(
                    m,
                    ActionToSubscriptionDetailsFragment(title),
                )
            }

            2 -> {
                val m = target as PrinoVexDetailsFragment
                // When the selected video has no bookmarkId, the action ends here and nothing is
                // launched.
                val id = m.selectedVideo.bookmarkId ?: return
                val model = m.topicViewModel
                // The delete runs in the view model's coroutine scope, so it is tied to the view
                // model's lifetime rather than to this call.
                model.viewModelScope.launch {
                    model.deleteBookmark(id)
                }
            }

            else -> {
                // Through invoke, only kind 3 reaches this branch, but a direct call to invoke2
                // with any other kind also lands here. The task is posted to run later on the
                // view's message queue.
                val view = target as DotsIndicatorBinder
                view.post(DotsIndicatorTask(view, 3))
            }
        }
    }
}

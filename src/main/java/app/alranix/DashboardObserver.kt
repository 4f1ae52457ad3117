/*
 * Serves as the single callback type for the dashboard fragment's observers, with observerId
 * choosing what an incoming value updates. List-carrying ids go through the List overload, which
 * fills the fragment's adapters and switches section visibility. Id 5 handles a one-shot value
 * that may clear the session. Any other id uses the view model's selected subscriptions to resume
 * a session.
 */
package app.alranix

import api.OnceValue
import app.binding.FragmentBasicScienceDashboardBinding
import com.zentatra.medace.api.home.Courses
import com.zentatra.medace.api.home.MCQS
import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.model.WebViewRequestModel
import com.zentatra.medace.ui.alranix.BasicScienceDashboardFragment
import filters.hide
import filters.show

/**
 * Callback shared by the dashboard's observers; [observerId] selects which section it updates.
 */
class DashboardObserver(val dash: BasicScienceDashboardFragment, val observerId: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    fun invoke(list: List<*>?) {
        // Ids 0 and 1 accept a null list. Ids 2 to 4 and the else branch need a non-null list,
        // since !! throws NullPointerException on null.
        when (observerId) {
            0 -> {
                dash.mCourseListAdapter.submitList(list as List<Courses>?)
            }
            1 -> {
                dash.upcomingMcqAdapter?.submitList(list as List<MCQS>?)
            }
            2 -> {
                // Only sessions that are not over yet are shown
                val liveSessions =
                    (list!! as List<SessionsModel>).filter { it.type != "PAST".lowercase() }
                dash.run {
                    val scrollBinding = (this.getViewBinding() as FragmentBasicScienceDashboardBinding)
                    // The section container is shown in both branches; only the list and its
                    // placeholder card swap. For example, if every session's type is exactly
                    // "past", the filtered list is empty, so cardThree shows and rvDoubtClearance
                    // hides.
                    if (liveSessions.isNotEmpty()) {
                        scrollBinding.clDoubtClearance.show()
                        dash.doubtClearanceAdapter.submitList(liveSessions)
                        scrollBinding.cardThree.root.hide()
                        scrollBinding.rvDoubtClearance.show()
                    } else {
                        scrollBinding.cardThree.root.show()
                        scrollBinding.rvDoubtClearance.hide()
                        scrollBinding.clDoubtClearance.show()
                    }
                }
            }
            3 -> {
                val liveSessions =
                    (list!! as List<SessionsModel>).filter { it.type != "PAST".lowercase() }
                // Cases 3 and 4 repeat the pattern of case 2 for live tutoring and webinars, each
                // with its own adapter and placeholder card.
                dash.run {
                    val scrollBinding = (this.getViewBinding() as FragmentBasicScienceDashboardBinding)
                    if (liveSessions.isNotEmpty()) {
                        scrollBinding.clLiveTutoring.show()
                        dash.liveTutoringAdapter.submitList(liveSessions)
                        scrollBinding.cardFour.root.hide()
                        scrollBinding.rvLiveTutoring.show()
                    } else {
                        scrollBinding.cardFour.root.show()
                        scrollBinding.rvLiveTutoring.hide()
                        scrollBinding.clLiveTutoring.show()
                    }
                }
            }
            4 -> {
                val liveSessions =
                    (list!! as List<SessionsModel>).filter { it.type != "PAST".lowercase() }
                dash.run {
                    val scrollBinding = (this.getViewBinding() as FragmentBasicScienceDashboardBinding)
                    if (liveSessions.isNotEmpty()) {
                        scrollBinding.clWebinars.show()
                        dash.webinarAdapter.submitList(liveSessions)
                        scrollBinding.cardFive.root.hide()
                        scrollBinding.rvWebinars.show()
                    } else {
                        scrollBinding.cardFive.root.show()
                        scrollBinding.rvWebinars.hide()
                        scrollBinding.clWebinars.show()
                    }
                }
            }
            else -> {
                // The other overload reaches this branch only for id 6. An empty list hides the
                // MCQ-of-the-day container. A non-empty list shows it and hands the list to the
                // adapter if one exists.
                if (list!!.isEmpty()) {
                    val mcqContainer = BasicScienceDashboardFragment.bindingOf(dash).mcqOfTheDayContainer
                    mcqContainer.hide()
                } else {
                    val mcqContainer = BasicScienceDashboardFragment.bindingOf(dash).mcqOfTheDayContainer
                    mcqContainer.show()
                    dash.mcqOfTheDayAdapter?.submitList(list as List<MCQS>)
                }
            }
        }
    }

    override fun invoke(o: Any?) {
        when (observerId) {
            0, 1, 2, 3, 4, 6 -> {
                // The cast makes the argument a List<*>?, so Kotlin picks the List overload above
                // instead of calling this method again.
                invoke(o as List<*>?)
            }
            5 -> {
                // clearSession runs only when take() returns true. False or null leaves the
                // session as it is.
                if ((o as OnceValue<*>).take() == true) {
                    dash.getDashboardViewModel().clearSession(dash.requireContext())
                }
            }
            else -> {
                o as WebViewRequestModel
                val subscriptions = dash.getDashboardViewModel().homeResponse.value?.subscriptions?.filter { it -> it.isSelected }
                if (subscriptions != null) {
                    // With two or more selected subscriptions, resumeSession gets an empty code.
                    // With exactly one, it gets that subscription's code, which !! requires to be
                    // non-null. With none, or no home response yet, nothing is called.
                    if (subscriptions.size > 1) {
                        dash.getDashboardViewModel().resumeSession("")
                    } else if (subscriptions.size == 1) {
                        dash.getDashboardViewModel().resumeSession(subscriptions[0].code!!)
                    }
                }
            }
        }
    }
}

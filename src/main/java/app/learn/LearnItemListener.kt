package app.learn

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.listener.IndexedObjectListener
import com.zentatra.medace.R
import com.zentatra.medace.api.home.Courses
import com.zentatra.medace.api.home.Subscriptions
import com.zentatra.medace.ui.alranix.BasicScienceDashboardViewModel
import com.zentatra.medace.ui.learn.LearnFragment
import filters.ViewUtils

/**
 * Clicks of the Learn tab lists. flag 0 (LearnFragment.LEARN_FLAG) is the course list: a course
 * opens its topic list. Any other flag is the program list: a program chip toggles its selection
 * and the course list is rebuilt for the selected programs.
 */
class LearnItemListener(
    private val fragment: LearnFragment,
    private val flag: Int,
) : IndexedObjectListener {

    override fun onItemClick(position: Int, item: Any) {
        when (flag) {
            LearnFragment.LEARN_FLAG -> {
                val course = item as Courses
                val program = fragment.alraNixViewModel.getSingleSubscriptionCode()
                ViewUtils.navigate(fragment, ActionLearnToTopicList(course, program))
            }
            else -> {
                val subscription = item as Subscriptions
                subscription.isSelected = !subscription.isSelected
                // At least one program stays selected.
                val subscriptions = fragment.alraNixViewModel.homeResponse.value?.subscriptions.orEmpty()
                if (subscriptions.none { it.isSelected }) {
                    subscription.isSelected = true
                }
                fragment.bottomAdapter?.notifyDataSetChanged()
                LearnObserver.showCourses(fragment, subscriptions)
            }
        }
    }

    /**
     * Opens the topic list of a course; the keys are the ones TopicListFragmentArgs.fromBundle
     * reads.
     */
    class ActionLearnToTopicList(val course: Courses, val programType: String) : NavDirections {
        override val actionId: Int
            get() = R.id.action_learnFragment_to_topicListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelable("Course", course as Parcelable)
                result.putString("programType", programType)
                return result
            }
    }
}

package app.learn

import androidx.lifecycle.Observer
import com.zentatra.medace.api.home.HomeResponse
import com.zentatra.medace.api.home.Subscriptions
import com.zentatra.medace.ui.learn.LearnFragment

/**
 * Feeds the Learn tab lists. mode 1 receives the home response: its programs (subscriptions) go to
 * the program list and the courses of the selected programs to the course list. mode 0 receives
 * the upcoming sessions; they change no list here, so the course list is only rebuilt from the
 * home response already loaded.
 */
class LearnObserver(
    private val fragment: LearnFragment,
    private val mode: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            1 -> {
                val subscriptions = (value as HomeResponse?)?.subscriptions.orEmpty()
                fragment.bottomAdapter?.submitList(subscriptions)
                showCourses(fragment, subscriptions)
            }
            else -> {
                showCourses(fragment, fragment.alraNixViewModel.homeResponse.value?.subscriptions.orEmpty())
            }
        }
    }

    companion object {
        /**
         * The course list shows the courses of every selected program, in program order; with no
         * program selected it shows the courses of all programs.
         */
        @JvmStatic
        fun showCourses(fragment: LearnFragment, subscriptions: List<Subscriptions>) {
            val selected = subscriptions.filter { it.isSelected }.ifEmpty { subscriptions }
            fragment.topAdapter?.submitList(selected.flatMap { it.courses })
        }
    }
}

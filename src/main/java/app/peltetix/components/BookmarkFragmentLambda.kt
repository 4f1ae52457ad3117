/*
 * Holds one of two fragment callbacks, chosen by quiz, and always returns Unit. When quiz is 0 it
 * turns a HomeResponse into the course filter list on the horizontal adapter. Any other value
 * takes a WebViewRequestModel and drops the bookmark at its position when that model's bookmarkId
 * is null. A parameter of the wrong type throws ClassCastException at the cast.
 */
package app.peltetix.components

import com.zentatra.medace.R
import com.zentatra.medace.api.home.Courses
import com.zentatra.medace.api.home.HomeResponse
import com.zentatra.medace.api.topicDetails.Detail
import com.zentatra.medace.api.topicDetails.Subsection
import com.zentatra.medace.model.WebViewRequestModel
import com.zentatra.medace.ui.peltetix.basicscience.MyBookmarkFragment

class BookmarkFragmentLambda(private val fragment: MyBookmarkFragment, private val quiz: Int) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        when (quiz) {
            0 -> {
                val response = param as HomeResponse
                val viewModel = fragment.viewModel
                val context = fragment.requireContext()
                val courseList = ArrayList<Courses>()
                val subscriptions = response.subscriptions
                // Null subscriptions give an empty course list.
                if (subscriptions != null) {
                    for (subscription in subscriptions) {
                        courseList.addAll(subscription.courses)
                    }
                }
                // If there are no courses, courseDetails keeps its earlier value, and that value
                // is still submitted below.
                if (courseList.isNotEmpty()) {
                    val details = viewModel.courseDetails
                    // The old list is cleared in place before a new list replaces it, so any
                    // holder of the old list also sees it empty.
                    details.value?.clear()
                    val detailList = ArrayList<Detail>()
                    // "All" is always first, and it is the only entry built with true. Example:
                    // subscriptions with 2 and 1 courses produce 4 entries.
                    detailList.add(Detail(context.getString(R.string.all), "", "", ArrayList<Subsection>(), true))
                    for (courses in courseList) {
                        detailList.add(Detail(courses.title, "", courses.id, ArrayList<Subsection>(), false))
                    }
                    details.value = detailList
                }
                fragment.horizontalAdapter.submitList(fragment.viewModel.courseDetails.value?.toList())
            }
            else -> {
                val model = param as WebViewRequestModel
                if (model.bookmarkId == null) {
                    // removeAt throws if position is outside the current list.
                    fragment.viewModel.bookmarks.removeAt(model.position)
                    fragment.verticalAdapter.submitList(fragment.viewModel.bookmarks.toList())
                    val empty = fragment.viewModel.bookmarks.isEmpty()
                    fragment.showMessage(fragment.getString(R.string.no_bookmark_found), empty)
                    fragment.verticalAdapter.notifyItemRemoved(model.position)
                }
            }
        }
        return Unit
    }
}

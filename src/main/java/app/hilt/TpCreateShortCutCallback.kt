/*
 * Handles server responses for the create-shortcut screen, with the constructor's type choosing
 * which one: 0 for the course list, 1 for shortcut creation, anything else for the profile. The
 * profile branch stores the user's shortcuts in the shared companion field and emits to
 * coursesRequest. The course-list branch reads that field to preselect matching courses before
 * publishing them. Creation sets the quick_access_update result to true on success and false on
 * failure.
 */
package app.hilt

import androidx.lifecycle.viewModelScope
import api.ErrorHandlingCallback
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.course.CourseListResponse
import com.zentatra.medace.api.profile.ProfileResponse
import com.zentatra.medace.api.profile.Shortcut
import com.zentatra.medace.api.tpCreateShortCut.TpCreateShortCutResponse
import filters.ViewUtils
import com.zentatra.medace.ui.tpcreateshortcut.TpCreateShortCutFragment
import com.zentatra.medace.ui.tpcreateshortcut.TpCreateShortcutViewModel
import kotlinx.coroutines.launch

class TpCreateShortCutCallback(
    private val fragment: TpCreateShortCutFragment,
    private val type: Int
) :
    ErrorHandlingCallback<Any>(
        tag = null,
        handler = fragment
    ) {

    /**
     * Every branch hands data to the base handler cast to its expected response type, then shows
     * the error on the fragment; non-null data of another type throws ClassCastException.
     */
    override fun onError(error: ServerError?, data: Any?, code: Int?, e: Throwable?) {
        when (type) {
            1 -> {
                super.onError(error, data as TpCreateShortCutResponse?, code, e)
                ViewUtils.setFragmentResult(fragment, "quick_access_update", false)
                fragment.showError(error, e?.message)
            }

            0 -> {
                super.onError(error, data as CourseListResponse?, code, e)
                fragment.showError(error, e?.message)
            }

            else -> {
                super.onError(error, data as ProfileResponse?, code, e)
                fragment.showError(error, e?.message)
            }
        }
    }

    override fun onSuccess(data: Any?) {
        when (type) {
            0 -> {
                val response = data as CourseListResponse?
                super.onSuccess(response)
                response?.let {
                    val coursesList = response.coursesList
                    // A null or empty list leaves coursesLiveData untouched and skips
                    // updateCreateEnabled.
                    if (!coursesList.isNullOrEmpty()) {
                        val viewModel = fragment.getViewModel() as TpCreateShortcutViewModel
                        // Example: saved shortcuts with course ids 3 and 7 against courses 3, 5
                        // and 7 mark 3 and 7 selected; course 5 keeps whatever isSelected it
                        // already had.
                        val toggledItems = savedShortcuts
                        if (!toggledItems.isNullOrEmpty()) {
                            coursesList.filter { courseItem ->
                                toggledItems.any { it.courseId == courseItem.courseId }
                            }.forEach { courseItem ->
                                courseItem.isSelected = true
                            }
                        }
                        // Selection flags are set before publishing, so observers and
                        // updateCreateEnabled see the preselected state.
                        viewModel.coursesLiveData.value = coursesList
                        viewModel.updateCreateEnabled()
                    }
                }
            }

            1 -> {
                val create = data as TpCreateShortCutResponse?
                super.onSuccess(create)
                // A null creation response neither sets a result nor navigates back, leaving the
                // screen open.
                create?.let {
                    ViewUtils.setFragmentResult(fragment, "quick_access_update", true)
                    ViewUtils.navigateBack(fragment)
                }
            }

            else -> {
                val response = data as ProfileResponse?
                super.onSuccess(response)
                response?.let {
                    (fragment.getViewModel() as TpCreateShortcutViewModel).apply {
                        // Stored before the courses load, because the course-list branch above
                        // reads savedShortcuts to preselect matching courses.
                        savedShortcuts = response.shortcutsList
                        viewModelScope.launch {
                            coursesRequest.value = Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Being in the companion, savedShortcuts is shared by every callback instance and persists
     * until the next profile response overwrites it.
     */
    companion object {
        /** The user's saved shortcuts (from the profile), which preselect their courses. */
        private var savedShortcuts: ArrayList<Shortcut>? = null
    }
}

package com.zentatra.medace.ui.account.faculty

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.course.CourseItem
import app.shortcut.ShortcutViewModel

class FacultyViewModel(context: Context, private val openEdxUC: ShortcutViewModel) : BaseViewModel() {

    val selectedCourse = MutableLiveData<CourseItem>()

    /** The faculty requests under the name the shared dispatcher reads. */
    val openEdxUseCase: ShortcutViewModel
        get() = openEdxUC
    val searchQuery = MutableLiveData<String>()
    /**
     * Re-runs only when searchQuery changes, so picking a new course alone does not reload the
     * list. An empty query lists all faculty for the course.
     */
    val filteredQuery = searchQuery.switchMap {
        (if (it.isNullOrEmpty()) {
            openEdxUC.getFacultyList(selectedCourse.value!!.courseId)
        } else {
            openEdxUC.getSearchedFaculty(selectedCourse.value!!.courseId, it)
        }).toLiveData()
    }

    /**
     * The lambda above reads this with !!, and it is set before any observer can attach. An empty
     * courseId stands for all courses.
     */
    init {
        selectedCourse.value = CourseItem(context.getString(R.string.all), "")
    }
}

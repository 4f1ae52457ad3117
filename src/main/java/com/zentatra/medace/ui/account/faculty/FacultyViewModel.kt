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
     * Re-runs when searchQuery is set (the screen sets it again once a course is picked). An empty
     * query lists all faculty for the course. The staff list names each member's course by its
     * title; the "All" entry (empty id) keeps every course.
     */
    val filteredQuery = searchQuery.switchMap {
        val course = selectedCourse.value!!.let { c -> if (c.courseId.isEmpty()) "" else c.title }
        (if (it.isNullOrEmpty()) {
            openEdxUC.getFacultyList(course)
        } else {
            openEdxUC.getSearchedFaculty(course, it)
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

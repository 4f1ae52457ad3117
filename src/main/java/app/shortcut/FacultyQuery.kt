package app.shortcut

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import data.resource.ResultStatus
import data.resource.Resource

/**
 * A faculty list request (all faculty of a course, or those whose name matches a search), run
 * when its LiveData is observed: loading, then the filtered list or the error.
 */
class FacultyQuery(
    private val shortcuts: ShortcutViewModel,
    private val courseId: String,
    private val query: String
) {
    fun toLiveData(): LiveData<Any?> = liveData {
        emit(Resource(ResultStatus.LOADING, null))
        emit(shortcuts.fetchFaculty(courseId, query))
    }
}

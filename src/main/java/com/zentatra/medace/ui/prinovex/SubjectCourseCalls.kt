package com.zentatra.medace.ui.prinovex

import com.zentatra.medace.api.recentCourse.RecentCourseRequest
import course.CourseUC
import network.FlowBuilder
import shortcut.ShortcutUC

/**
 * The TP subject's calls: its details (GET learn/api/v1/course/{course_id}: description, summary
 * counts, chapters with topics), published as Resources on [viewModel].subjectDetails, and the
 * recent course update (POST user/profile/recent_course) that "resume" on the dashboard reads.
 */
class SubjectCourseCalls(
    private val viewModel: TPSubjectDetailsViewModel,
    private val courseLoader: CourseUC,
    private val shortcuts: ShortcutUC
) {
    suspend fun getSubjectCountAndTopicState(courseId: String) {
        val service = courseLoader.repository.courseService
        val headers = courseLoader.headersProvider.getJsonHeaders()
        FlowBuilder.build { service.subjectDetailsRequest(headers, courseId) }.collect {
            viewModel.subjectDetails.value = it
        }
    }

    /** Records the subject as the last one opened; the answer carries nothing to show. */
    suspend fun resumeCourse(request: RecentCourseRequest) {
        shortcuts.repository.openEdexService.updateRecentCourse(shortcuts.apiUtils.getJsonHeaders(), request)
    }
}

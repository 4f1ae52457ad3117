package app.studyplan

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.zentatra.medace.api.studyplan.AddSubjectRequest
import com.zentatra.medace.api.studyplan.SetDateRequest
import com.zentatra.medace.api.studyplan.StudyPlanResourceRequest
import network.FlowBuilder
import studyplan.StudyPlanDataSource

/**
 * The study planner requests (StudyPlanService) over core's StudyPlanDataSource. Each returns
 * LiveData of Resource states (loading, then success with the response body or an error); the
 * request runs while the LiveData is observed.
 */
object StudyPlanRequests {

    private fun request(call: suspend () -> Any?): LiveData<Any?> = FlowBuilder.build(call).asLiveData()

    private fun StudyPlanDataSource.headers(): Map<String, Any> = apiUtils.getJsonHeaders()

    /** Subjects that can be planned, with their chapters (StudyPlanSubjectsListResponse). */
    fun subjects(source: StudyPlanDataSource): LiveData<Any?> =
        request { source.repository.studyPlanService.getSubjectList(source.headers()) }

    /** The user's study plans, drafts and active ones (StudyPlanResponse). */
    fun currentPlans(source: StudyPlanDataSource): LiveData<Any?> =
        request { source.repository.studyPlanService.getCurrentStudyPlan(source.headers()) }

    /** Adds subjects to plan (StudyPlanResponse with the plans afterwards). */
    fun addSubjects(source: StudyPlanDataSource, body: AddSubjectRequest): LiveData<Any?> =
        request { source.repository.studyPlanService.addSubjects(source.headers(), body) }

    /** What a plan would hold: video, MCQ and note counts and days (StudyPlanResourceResponse). */
    fun resources(source: StudyPlanDataSource, body: StudyPlanResourceRequest): LiveData<Any?> =
        request { source.repository.studyPlanService.resource(source.headers(), body) }

    /** Builds a draft plan from the choices (DraftStudyPlanResponse). */
    fun draft(source: StudyPlanDataSource, body: StudyPlanResourceRequest): LiveData<Any?> =
        request { source.repository.studyPlanService.draft(source.headers(), body) }

    /** One plan by id (Studyplan). */
    fun plan(source: StudyPlanDataSource, id: String): LiveData<Any?> =
        request { source.repository.studyPlanService.getStudyPlan(source.headers(), id) }

    /** Activates (saves) a draft plan (CreateStudyPlanResponse). */
    fun activate(source: StudyPlanDataSource, id: String): LiveData<Any?> =
        request { source.repository.studyPlanService.createStudyPlan(source.headers(), id) }

    /** Deletes a plan (CreateStudyPlanResponse). */
    fun delete(source: StudyPlanDataSource, id: String): LiveData<Any?> =
        request { source.repository.studyPlanService.deleteStudyPlan(source.headers(), id) }

    /** Sets the dates of a topic's contents in plan [planId] (CreateStudyPlanResponse). */
    fun setDate(source: StudyPlanDataSource, body: SetDateRequest, planId: String): LiveData<Any?> =
        request { source.repository.studyPlanService.setDate(source.headers(), body, planId) }

    /** Overdue topics by day (StudyPlanOverDueResponse). */
    fun overdues(source: StudyPlanDataSource): LiveData<Any?> =
        request { source.repository.studyPlanService.studyPlanOverDues(source.headers()) }
}

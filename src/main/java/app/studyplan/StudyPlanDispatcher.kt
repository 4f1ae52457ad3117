package app.studyplan

import com.zentatra.medace.api.studyplan.AddSubjectRequest
import com.zentatra.medace.api.studyplan.SetDateRequest
import com.zentatra.medace.api.studyplan.StudyPlanResourceRequest
import com.zentatra.medace.ui.studyplan.StudyPlanViewModel

/**
 * One callable serves several study planner requests, chosen by `branch`: 0 add subjects, 1 and 2
 * and 6 the subjects (each with its chapters), 3 set dates (a Pair of SetDateRequest and plan id),
 * 4 and 5 the resources a plan would hold, 7 one plan by id, anything else the user's plans. The
 * argument type must match the branch, or the casts throw. Each returns LiveData of Resource
 * states (see StudyPlanRequests).
 */
class StudyPlanDispatcher(val model: StudyPlanViewModel, val branch: Int) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        val source = model.repository
        return when (branch) {
            0 -> StudyPlanRequests.addSubjects(source, p1 as AddSubjectRequest)
            1, 2, 6 -> StudyPlanRequests.subjects(source)
            3 -> (p1 as Pair<*, *>).let {
                StudyPlanRequests.setDate(source, it.first as SetDateRequest, it.second as String)
            }
            4, 5 -> StudyPlanRequests.resources(source, p1 as StudyPlanResourceRequest)
            7 -> StudyPlanRequests.plan(source, p1 as String)
            else -> StudyPlanRequests.currentPlans(source)
        }
    }
}

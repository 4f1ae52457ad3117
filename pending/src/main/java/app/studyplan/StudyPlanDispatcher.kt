package app.studyplan

import com.zentatra.medace.api.studyplan.AddSubjectRequest
import com.zentatra.medace.api.studyplan.SetDateRequest
import com.zentatra.medace.api.studyplan.StudyPlanResourceRequest
import com.zentatra.medace.ui.studyplan.StudyPlanViewModel
import livedata.LiveDataMapping
import mapper.StudyPlanResultMappers
import network.ApiFlows

/**
 * One callable serves several operations, chosen by `branch`: 0 add subject, 1 chapters, 2
 * resources, 3 set date, 4 update resources, 5 fetch resources, 6 subjects, 7 study plan, anything
 * else the active plan. The argument type must match the branch, or the casts throw.
 */
class StudyPlanDispatcher(val model: StudyPlanViewModel, val branch: Int) : (Any?) -> Any {

        /**
         * Branches 1, 2 and 6 are listed. Any other branch reaching here (7) loads a study plan by
         * ID. Only branch 6 ignores `s`, so a null `s` throws a NullPointerException in the rest.
         */
        fun queryByString(s: String?) = when (branch) {
            1 -> {
                val repository = model.repository
                val subjectId = s!!
                // Headers are read once, when the LiveData is built. The API call uses that
                // captured value, not headers read at request time.
                val headers = repository.headerProvider.headers()
                val dataSource = repository.remoteDataSource
                LiveDataMapping.asMappedLiveData(
                    ApiFlows.apiCall { dataSource.fetchSubjectChapters(headers, subjectId) },
                    StudyPlanResultMappers.SUBJECT_CHAPTERS
                )
            }
            2 -> {
                val repository = model.repository
                val subjectId = s!!
                val headers = repository.headerProvider.headers()
                val dataSource = repository.remoteDataSource
                LiveDataMapping.asMappedLiveData(
                    ApiFlows.apiCall { dataSource.fetchSubjectResources(headers, subjectId) },
                    StudyPlanResultMappers.SUBJECT_RESOURCES
                )
            }
            6 -> {
                val repository = model.repository
                val headers = repository.headerProvider.headers()
                val dataSource = repository.remoteDataSource
                LiveDataMapping.asMappedLiveData(
                    ApiFlows.apiCall { dataSource.fetchSubjects(headers) },
                    StudyPlanResultMappers.SUBJECTS
                )
            }
            else -> {
                val repository = model.repository
                val planId = s!!
                val headers = repository.headerProvider.headers()
                val dataSource = repository.remoteDataSource
                LiveDataMapping.asMappedLiveData(
                    ApiFlows.apiCall { dataSource.fetchStudyPlan(headers, planId) },
                    StudyPlanResultMappers.STUDY_PLAN
                )
            }
        }

        /**
         * Branch 4 sends an update. Every other branch reaching here (5) fetches resources with
         * the same request. A null request throws a NullPointerException.
         */
        fun queryByRequest(request: StudyPlanResourceRequest?) = when (branch) {
            4 -> {
                val repository = model.repository
                val resourceRequest = request!!
                val headers = repository.headerProvider.headers()
                val dataSource = repository.remoteDataSource
                LiveDataMapping.asMappedLiveData(
                    ApiFlows.apiCall { dataSource.updateStudyPlanResources(headers, resourceRequest) },
                    StudyPlanResultMappers.UPDATE_RESOURCES
                )
            }
            else -> {
                val repository = model.repository
                val resourceRequest = request!!
                val headers = repository.headerProvider.headers()
                val dataSource = repository.remoteDataSource
                LiveDataMapping.asMappedLiveData(
                    ApiFlows.apiCall { dataSource.fetchStudyPlanResources(headers, resourceRequest) },
                    StudyPlanResultMappers.STUDY_PLAN_RESOURCES
                )
            }
        }

        override fun invoke(p1: Any?): Any {
            return when (branch) {
                0 -> {
                    val request = p1 as AddSubjectRequest?
                    val repository = model.repository
                    val addSubjectRequest = request!!
                    val headers = repository.headerProvider.headers()
                    val dataSource = repository.remoteDataSource
                    LiveDataMapping.asMappedLiveData(
                        ApiFlows.apiCall { dataSource.addSubject(headers, addSubjectRequest) },
                        StudyPlanResultMappers.ADD_SUBJECT
                    )
                }
                1 -> queryByString(p1 as String?)
                2 -> queryByString(p1 as String?)
                // Expects a Pair of (SetDateRequest, String). Other types throw
                // ClassCastException. It returns the repository's result directly, without the
                // result mapping the other branches get.
                3 -> (p1 as Pair<*, *>).let {
                    model.repository.setDate(it.first as SetDateRequest, it.second as String)
                }
                4 -> queryByRequest(p1 as StudyPlanResourceRequest?)
                5 -> queryByRequest(p1 as StudyPlanResourceRequest?)
                6 -> queryByString(p1 as String?)
                7 -> queryByString(p1 as String?)
                else -> {
                    // The argument is only type-checked. Null passes, and a non-Boolean throws
                    // ClassCastException.
                    p1 as Boolean?
                    val repository = model.repository
                    val headers = repository.headerProvider.headers()
                    val dataSource = repository.remoteDataSource
                    LiveDataMapping.asMappedLiveData(
                        ApiFlows.apiCall { dataSource.fetchActiveStudyPlan(headers) },
                        StudyPlanResultMappers.ACTIVE_STUDY_PLAN
                    )
                }
            }
        }
    }

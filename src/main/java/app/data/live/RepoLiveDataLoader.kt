package app.data.live

import api2.RequestHeadersProvider
import app.pelviren.internal.IndexedLambda
import course.FetchCoursesListLambda
import course.UserRepository
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map

class RepoLiveDataLoader constructor(
    val repository: UserRepository,
    private val apiUtils: RequestHeadersProvider,
) {
    /**
     * The headers provider each call reads its headers from.
     */
    val headersProvider: RequestHeadersProvider get() = apiUtils

    /**
     * Uses the shared JSON headers. bearer and mobile are passed on unchanged, including null.
     */
    fun loadDetails(bearer: String?, mobile: String?) = network.FlowBuilder.build(FetchCoursesListLambda(repository, apiUtils.jsonHeaders, bearer, mobile, null)).map(IndexedLambda.RESULT_CALLBACK).asLiveData()

    /**
     * The course list of one course type (e.g. "LEARN") and product code, as Resource states.
     */
    fun getCourses(type: String, programCode: String) = loadDetails(type, programCode)
}

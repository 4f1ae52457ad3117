package subjectrepo

import androidx.lifecycle.LiveData
import api2.RequestHeadersProvider
import flow.FlowBuilder
import app.home.HomeServiceHolder
import app.home.ProfileDetailsCall
import app.coroutines.CoroutineLiveData
import mappers.ResultMappers

class SubjectLiveData(val repository: HomeServiceHolder, private val apiUtils: RequestHeadersProvider) {
    val headerProvider: RequestHeadersProvider get() = apiUtils

    /**
     * Each call reads fresh JSON headers and builds a new flow for the profile call, mapped by
     * ResultMappers.PROFILE_DETAILS (one-time values).
     */
    fun subjects(): LiveData<*> {
        val headers = apiUtils.getJsonHeaders()
        return CoroutineLiveData.map(
            FlowBuilder.build(ProfileDetailsCall(repository, headers, null)),
            ResultMappers.PROFILE_DETAILS
        )
    }
}

package subjectrepo

import androidx.lifecycle.LiveData
import api2.RequestHeadersProvider
import network.FlowBuilder
import app.home.HomeServiceHolder
import app.home.ProfileDetailsCall
import mappers.ResultMappers
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map

class SubjectLiveData(val repository: HomeServiceHolder, private val apiUtils: RequestHeadersProvider) {
    val headerProvider: RequestHeadersProvider get() = apiUtils

    /**
     * Each call reads fresh JSON headers and builds a new flow for the profile call, mapped by
     * ResultMappers.PROFILE_DETAILS (one-time values).
     */
    fun subjects(): LiveData<*> {
        val headers = apiUtils.getJsonHeaders()
        return FlowBuilder.build(ProfileDetailsCall(repository, headers, null)).map { ResultMappers.PROFILE_DETAILS(it) }.asLiveData()
    }
}

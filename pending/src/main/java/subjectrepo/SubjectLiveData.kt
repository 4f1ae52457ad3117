package subjectrepo

import androidx.lifecycle.z0_2
import api2.RequestHeadersProvider
import flow.FlowBuilder
import app.home.HomeServiceHolder
import app.home.ProfileDetailsCall
import app.coroutines.CoroutineLiveData
import app.adapter.util.IndexedFunction

class SubjectLiveData(private val repository: HomeServiceHolder, private val apiUtils: RequestHeadersProvider) {
    /**
     * Each call reads fresh JSON headers and builds a new flow for the profile call, mapped by
     * RESPONSE_MAPPER.
     */
    fun subjects(): z0_2<*> {
        val headers = apiUtils.getJsonHeaders()
        return CoroutineLiveData.map(
            FlowBuilder.build(ProfileDetailsCall(repository, headers, null)),
            IndexedFunction.RESPONSE_MAPPER
        )
    }
}

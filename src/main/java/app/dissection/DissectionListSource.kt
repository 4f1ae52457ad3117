package app.dissection

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api.ApiServices
import com.zentatra.medace.api.dissection.DissectionRequest
import network.FlowBuilder

/**
 * The dissection list calls (POST med-orch/api/v1/dissection for a page of one region or all,
 * GET dashboard/api/v1/dissection/count for the regions), each a Resource LiveData.
 */
class DissectionListSource(private val services: ApiServices) {
    private val api get() = services.client!!.dissectionService

    fun fetchDissections(request: DissectionRequest): LiveData<Any?> {
        val headers = services.apiUtils.getJsonHeaders()
        return FlowBuilder.build { api.requestDissection(headers, request) }.asLiveData()
    }

    fun fetchRegionList(): LiveData<Any?> {
        val headers = services.apiUtils.getJsonHeaders()
        return FlowBuilder.build { api.requestRegionList(headers) }.asLiveData()
    }
}

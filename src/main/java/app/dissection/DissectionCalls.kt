package app.dissection

import api2.RequestHeadersProvider
import app.api.ApiServices

/**
 * The dissection calls of the video details screen (GET dashboard/api/v1/dissection/{id} and
 * dissection?region=) with the headers they are sent with.
 */
class DissectionCalls(services: ApiServices) {
    val headerProvider = DissectionHeaders(services.apiUtils)
    val service = DissectionVideoApi(services)
}

class DissectionHeaders(private val provider: RequestHeadersProvider) {
    fun getHeaders(): Map<String, Any> = provider.getJsonHeaders()
}

class DissectionVideoApi(private val services: ApiServices) {
    private val api get() = services.client!!.dissectionService

    suspend fun getDissectionDetails(headers: Map<String, Any>?, id: String) = api.requestDissectionItem(headers, id)

    suspend fun getSimilarDissections(headers: Map<String, Any>?, region: String) =
        api.requestSimilarDissectionList(headers, region)
}

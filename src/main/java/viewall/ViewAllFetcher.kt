package viewall

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import api2.RequestHeadersProvider
import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.ui.session.SessionDetailsViewModel
import app.home.HomeServiceHolder
import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.ApiSuccessResponse
import com.zentatra.medace.api.home.ViewAllRequest
import com.zentatra.medace.api.home.ViewAllResponse

/**
 * Loads one page of a session list (POST med-orch/api/v1/livetutor, doubt_clearance or webinar).
 * A failed call gives an empty response, so the lists stay as they are.
 */
class ViewAllFetcher(
    val homeServiceHolder: HomeServiceHolder,
    val headersProvider: RequestHeadersProvider,
) {
    suspend fun getLiveTutorials(request: ViewAllRequest): ViewAllResponse =
        bodyOf(homeServiceHolder.homeService.requestLiveTutorViewAll(headersProvider.getJsonHeaders(), request))

    suspend fun getDoubtClearanceSessions(request: ViewAllRequest): ViewAllResponse =
        bodyOf(homeServiceHolder.homeService.requestDoubtClearance(headersProvider.getJsonHeaders(), request))

    suspend fun getWebinars(request: ViewAllRequest): ViewAllResponse =
        bodyOf(homeServiceHolder.homeService.requestWebinars(headersProvider.getJsonHeaders(), request))

    private fun bodyOf(response: ApiResponse<ViewAllResponse>): ViewAllResponse =
        (response as? ApiSuccessResponse<ViewAllResponse>)?.body ?: ViewAllResponse(emptyList(), null, 0)

    // The three lists of the session details screen as LiveData: the page's sessions, each with
    // its time label.
    fun requestViewAll(request: ViewAllRequest): LiveData<List<SessionsModel>> =
        liveData { emit(SessionDetailsViewModel.toSessionsModels(null, getLiveTutorials(request).data)) }

    fun fetchViewAll(request: ViewAllRequest): LiveData<List<SessionsModel>> =
        liveData { emit(SessionDetailsViewModel.toSessionsModels(null, getDoubtClearanceSessions(request).data)) }

    fun loadViewAll(request: ViewAllRequest): LiveData<List<SessionsModel>> =
        liveData { emit(SessionDetailsViewModel.toSessionsModels(null, getWebinars(request).data)) }
}

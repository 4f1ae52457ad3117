/*
 * Wraps SessionDetailsViewModel's request calls in one Function1, so an instance per callType can
 * be passed around and invoked with an untyped parameter; the result is whatever the chosen
 * repository call returns.
 */
package app.navigation

import app.adapter.util.IndexedFunction
import app.flow.FlowBuilder
import app.home.ZoomJwTokenCall
import com.zentatra.medace.api.home.ViewAllRequest
import com.zentatra.medace.ui.session.SessionDetailsViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map

// callType selects which of the view model's request functions this instance performs.
internal class SessionDetailsLambda(
    private val viewModel: SessionDetailsViewModel,
    private val callType: Int
) : Function1<Any?, Any?> {
    /**
     * param is cast to String for callType 0 and to ViewAllRequest for every other value, so a
     * parameter of the wrong type throws ClassCastException.
     */
    override fun invoke(param: Any?): Any? {
        return when (callType) {
            0 -> {
                val id = param as String
                val repository = viewModel.zoomRepository
                val headers = repository.headerProvider.headers()
                val api = repository.api
                // Builds the call from the repository's api, headers and id, maps each emitted
                // item through RESPONSE_MAPPER and exposes the flow as LiveData.
                FlowBuilder.build(ZoomJwTokenCall(api, headers, id, null)).map { IndexedFunction.RESPONSE_MAPPER(it) }.asLiveData()
            }
            1, 4 -> viewModel.viewAllRepository.requestViewAll(param as ViewAllRequest)
            2, 5 -> viewModel.viewAllRepository.fetchViewAll(param as ViewAllRequest)
            else -> viewModel.viewAllRepository.loadViewAll(param as ViewAllRequest)
        }
    }
}

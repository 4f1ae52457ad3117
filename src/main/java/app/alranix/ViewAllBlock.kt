package app.alranix

import com.zentatra.medace.api.home.ViewAllRequest
import com.zentatra.medace.ui.alranix.BasicScienceDashboardViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Asks for the first sessions of the live-tutoring and webinar sections; the answers arrive on
 * the view model's liveItems and resumeItems.
 */
class ViewAllBlock(
    private val viewModel: BasicScienceDashboardViewModel,
    private val request: ViewAllRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getViewAll(request)
    }
}

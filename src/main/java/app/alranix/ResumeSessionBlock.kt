package app.alranix

import com.zentatra.medace.api.home.HomeResumeRequest
import com.zentatra.medace.ui.alranix.BasicScienceDashboardViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Asks for the "resume where you left off" items of the given subscription; the answer arrives on
 * the view model's pastItems.
 */
class ResumeSessionBlock(
    private val viewModel: BasicScienceDashboardViewModel,
    private val request: HomeResumeRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.requestResumeItems(request)
    }
}

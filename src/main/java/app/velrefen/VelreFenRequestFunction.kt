/*
 * A function object whose caseIndex picks the call made on the view model's course use case. Case
 * 0 ignores the input and loads LEARN details for TP, and any other case fetches course status for
 * the given request.
 */
package app.velrefen

import app.pelviren.internal.IndexedLambda
import com.zentatra.medace.api.course.CourseStatusRequest
import com.zentatra.medace.ui.velrefen.VelreFenViewModel
import course.CourseStatusLambda
import coroutines.FlowBuilder
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map

class VelreFenRequestFunction(
    val viewModel: VelreFenViewModel,
    val caseIndex: Int):(Any?)->Any?{
    override fun invoke(input:Any?):Any?{
        return when(caseIndex){
            0->{
                viewModel.courseUseCase.loadDetails("LEARN", "TP")
            }
            else->{
                val courseRequest = input as CourseStatusRequest
                val useCase = viewModel.courseUseCase
                val headers = useCase.headersProvider.getJsonHeaders()
                val repository = useCase.repository
                // Headers are read fresh on each call, and asLiveData starts collecting the flow
                // only once the LiveData becomes active.
                FlowBuilder.build(CourseStatusLambda(repository, headers, courseRequest, null)).map(IndexedLambda.COURSE_STATUS).asLiveData()
            }
        }
    }
}

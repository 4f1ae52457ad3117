/*
 * Produces the LiveData sources the free-trial view model asks for, picked by mode: mode 0 wraps
 * the colleges-and-years call, mode 1 the start-trial call, and other modes return
 * repository.fetch(). Both network paths build headers from the repository's apiUtils, wrap the
 * call with FlowBuilder.build, and convert it with LiveDataConverter under a StudyPlanActions tag.
 */
package app.freetrail

import app.freetrail.CollegesAndYearsCall as c_2
import app.freetrail.StartFreeTrialCall as k_2
import b7.FlowBuilder
import com.zentatra.medace.api.subscription.free.trail.StartFreeTrailRequest
import com.zentatra.medace.ui.subscription.freeTrail.FreeTrailViewModel
import app.coroutines.LiveDataConverter
import xk.StudyPlanActions

// mode 1 starts the free trial with the given request, every other mode builds a source from the given text
class FreeTrailSourceLambda(
    val viewModel: FreeTrailViewModel,
    val mode: Int
) : (Any?) -> Any? {

    fun createSource(query: String?) = when (mode) {
        0 -> {
            val repository = viewModel.repository
            val headers = repository.apiUtils.buildHeaders()
            val api = repository.api
            LiveDataConverter.toLiveData(
                FlowBuilder.build(
                    c_2(api, headers, null)
                ),
                StudyPlanActions.COLLEGES_AND_YEARS
            )
        }
        else -> viewModel.repository.fetch()
    }

    /**
     * Every mode other than 1 goes through createSource, which then branches on mode a second
     * time.
     */
    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> createSource(input as String?)
            1 -> {
                // A null request fails here with NullPointerException, before headers are built or
                // any call is made.
                val request = (input as StartFreeTrailRequest?)!!
                val repository = viewModel.repository
                val headers = repository.apiUtils.buildHeaders()
                val api = repository.api
                LiveDataConverter.toLiveData(
                    FlowBuilder.build(
                        k_2(api, headers, request, null)
                    ),
                    StudyPlanActions.START_FREE_TRIAL
                )
            }
            else -> createSource(input as String?)
        }
    }
}

/*
 * A function object whose type picks a data source. Type 0 ignores its String argument and returns
 * homeUseCase.subjects(). Any other type returns a flow that runs RevokeDeleteProfileCall on the
 * IO dispatcher, using the auth use case's repository and current headers.
 */
package app.ui.canceldelete

import auth.RevokeDeleteProfileCall
import com.zentatra.medace.api.userdelete.DeleteProfileRequest
import com.zentatra.medace.ui.account.canceldeleterequest.CancelDeleteRequestViewModel
import dispatchers.AppDispatchers
import flowbuilder.FlowBuilder
import flowops.FlowOps

class CancelDeleteRequestFunction(private val viewModel: CancelDeleteRequestViewModel, private val type: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when(type) {
        0 -> {
            p1 as String?
            viewModel.homeUseCase.subjects()
        }

        else -> {
            // The cast throws ClassCastException for any other argument, including null.
            val request = p1 as DeleteProfileRequest
            val useCase = viewModel.authUseCase
            val headers = useCase.headerProvider.getHeaders()
            val repository = useCase.repository
            FlowOps.onDispatcher(
                FlowBuilder.create(RevokeDeleteProfileCall(repository, headers, request, null)),
                AppDispatchers.IO
            )
        }
    }
}

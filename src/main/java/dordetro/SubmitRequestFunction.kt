/*
 * Sends a request to one of two use-case calls, chosen by methodNo when the object is built, and
 * returns that call's result untyped.
 */
package dordetro

import com.zentatra.medace.api.pelviren.TestAnsSubmitRequest
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridRequest
import com.zentatra.medace.ui.test.subjective.dordetro.DordeTroViewModel

// methodNo 0 submits the answers, any other value fetches the review grid
class SubmitRequestFunction(private val viewModel : DordeTroViewModel,
                                    private val methodNo : Int) : Function1<Any?, Any?> {
    override fun invoke(request: Any?): Any? {
        return when(methodNo) {
            // The request is cast to the type the chosen branch needs, so passing the other
            // request type, or null, throws here.
            0 -> viewModel.mcqUseCase.submitTestAnswer(request as TestAnsSubmitRequest)
            else -> {
                viewModel.mcqUseCase
                    .fetchReviewGrid(request as TestMCQsReviewGridRequest)
            }
        }
    }
}

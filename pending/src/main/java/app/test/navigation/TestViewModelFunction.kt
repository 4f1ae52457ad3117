package app.test.navigation

import api2.AppUtils
import com.zentatra.medace.api.mcq.TestStartRequest
import com.zentatra.medace.ui.test.TestViewModel
import flow.FlowBuilder
import livedata.LiveDataTransformations
import mappers.ResponseMappers

// Groups several TestViewModel mapping functions; caseIndex selects which one runs.
class TestViewModelFunction(val viewModel: TestViewModel, val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Index 0 ignores input; 1 needs a TestStartRequest and any other index a String id, or the
     * cast throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                    // "BS" applies when the key is unset; a stored null becomes "".
                    val productCode =
                        AppUtils.productCodeFor(viewModel.prefs.getString("PRODUCT_CHOOSEN", "BS") ?: "")
                    return viewModel.testListRepository.fetchList("TEST", productCode)
            }
            1 -> return viewModel.testStartRepository.startTest(input as TestStartRequest)
            else -> {
                val repository = viewModel.testRepository
                val id = input as String
                // Headers are read once per call, before the request block is built.
                val headers = repository.headerProvider.getHeaders()
                val service = repository.service
                return LiveDataTransformations.map(
                    FlowBuilder.build { service.fetchTest(headers, id) },
                    ResponseMappers.toResult
                )
            }
        }
    }
}

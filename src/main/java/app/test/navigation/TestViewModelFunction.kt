package app.test.navigation

import androidx.lifecycle.asLiveData
import api2.AppUtils
import com.zentatra.medace.api.mcq.TestStartRequest
import com.zentatra.medace.ui.test.TestViewModel
import network.FlowBuilder

/**
 * The requests behind TestViewModel's states, chosen by caseIndex; each returns LiveData of
 * Resource states (loading, then the result):
 * 0 - the courses of type "TEST" of the chosen product (CourseListResponse),
 * 1 - start the given test (input: TestStartRequest),
 * else - the scheduled tests of a course, grouped by chapter (input: the course id).
 */
class TestViewModelFunction(val viewModel: TestViewModel, val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // "BS" applies when the key is unset; a stored null becomes "".
                val productCode =
                    AppUtils.productCodeFor(viewModel.prefsUtils.getString("PRODUCT_CHOOSEN", "BS") ?: "")
                val loader = viewModel.courseLoader
                val headers = loader.headersProvider.getJsonHeaders()
                return FlowBuilder.build {
                    loader.repository.courseService.requestCoursesList(headers, input as String? ?: "TEST", productCode)
                }.asLiveData()
            }
            1 -> return viewModel.mcqApi.startTest(input as TestStartRequest)
            else -> {
                val holder = viewModel.testRepository
                val id = input as String
                // Headers are read once per call, before the request block is built.
                val headers = holder.apiUtils.getJsonHeaders()
                val service = holder.repo.service
                return FlowBuilder.build { service.testListRequest(headers, id) }.asLiveData()
            }
        }
    }
}

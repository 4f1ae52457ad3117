/*
 * Turns a request value into LiveData, choosing by act. Codes 0 to 2 and the default each build a
 * one-shot network action from the repository's api and headers, and map its result through the
 * matching SelectorFunction entry. Codes 3 and 4 hand off to the course and user repositories.
 * Headers are read each time invoke runs.
 */
package app.belrito.fragments

import api2.AppUtils
import app.subscription.SelectorFunction
import app.belrito.DeleteBookmarkAction
import app.belrito.GetUpdatesAction
import app.belrito.UpdateBookmarkAction
import app.belrito.UpdateFeelingAction
import network.FlowBuilder
import com.zentatra.medace.api.belrito.TpBookmarkRequest
import com.zentatra.medace.api.belrito.BelriToRequest
import com.zentatra.medace.ui.belrito.BelriToViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map

class BelriToFlowProvider(private val model: BelriToViewModel, private val act: Int) : (Any?) -> Any?{
    /**
     * p1 is cast to the type the chosen action needs, so an argument of the wrong type throws
     * ClassCastException at that cast.
     */
    override fun invoke(p1: Any?): Any? = when (act) {
        0 -> {
            val request = p1 as TpBookmarkRequest
            val repository = model.belriToRepository
            val headers = repository.headerProvider.headers()
            val api = repository.api
            FlowBuilder.create(UpdateBookmarkAction(api, headers, request, null)).map { SelectorFunction.UPDATE_BOOKMARK(it) }.asLiveData()
        }
        1 -> {
            val id = p1 as String
            val repository = model.belriToRepository
            val headers = repository.headerProvider.headers()
            val api = repository.api
            FlowBuilder.create(DeleteBookmarkAction(api, headers, id, null)).map { SelectorFunction.DELETE_BOOKMARK(it) }.asLiveData()
        }
        2 -> {
            val list = p1 as List<*>
            val repository = model.belriToRepository
            val headers = repository.headerProvider.headers()
            val api = repository.api
            FlowBuilder.create(UpdateFeelingAction(api, headers, list, null)).map { SelectorFunction.UPDATE_FEELING(it) }.asLiveData()
        }
        // Codes 3 and 4 ignore p1.
        3 -> createFlow()
        4 -> createFlow()
        else -> {
            val request = p1 as BelriToRequest
            val repository = model.belriToRepository
            val headers = repository.headerProvider.headers()
            val api = repository.api
            FlowBuilder.create(GetUpdatesAction(api, headers, request, null)).map { SelectorFunction.GET_UPDATES(it) }.asLiveData()
        }
    }

    private fun createFlow () = when (act) {
        // Courses are fetched for "LEARN" with the product code that AppUtils.productCodeFor
        // builds from the saved PRODUCT_CHOOSEN preference, which falls back to "BS" when unset.
        3 -> model.courseRepository.getCourses("LEARN", AppUtils.productCodeFor(model.prefs.getString("PRODUCT_CHOOSEN", "BS") ?: ""))
        else -> model.userRepository.getUsers(true)
    }
}

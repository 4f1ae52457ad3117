/*
 * A one-argument function over the details view model. Mode 0 creates a bookmark from a
 * CreateBookmarkRequest, while other modes treat the argument as a String id and call requestData.
 * There, mode 1 fetches dissection details, mode 2 deletes a bookmark, and any other mode fetches
 * similar dissections. The API calls are wrapped by FlowBuilder.apiFlow, mapped through an
 * IndexedLambda and returned as LiveData.
 */
package app.dissection

import androidx.lifecycle.LiveData
import app.coroutines.FlowBuilder
import app.pelviren.internal.IndexedLambda
import com.zentatra.medace.api.bookmark.CreateBookmarkRequest
import com.zentatra.medace.ui.dissection.DissectionVideoDetailsViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map

internal class ViewModelCallback(private val mode: Int, private val viewModel: DissectionVideoDetailsViewModel) :
    Function1<Any?, Any?> {
    /**
     * A null argument throws at the non-null assertion in every mode.
     */
    override fun invoke(p1: Any?) = if (mode == 0) viewModel.bookmarkUseCase.createBookmark((p1 as CreateBookmarkRequest?)!!) else requestData(p1 as String?)

    fun requestData(s: String?): LiveData<*> {
        when (mode) {
            1 -> {
                val dissectionUseCase = viewModel.dissectionUseCase
                val id = s!!
                // Headers are read when requestData runs and captured by the lambda, not read
                // again when the flow is collected.
                val headers = dissectionUseCase.headerProvider.getHeaders()
                val service = dissectionUseCase.service
                // asLiveData starts collecting, and so makes the request, only once the LiveData
                // becomes active.
                return FlowBuilder.apiFlow { service.getDissectionDetails(headers, id) }.map(IndexedLambda.DISSECTION_DETAILS).asLiveData()
            }
            2 -> {
                val bookmarkUseCase = viewModel.bookmarkUseCase
                return bookmarkUseCase.deleteBookmark(s!!)
            }
            else -> {
                val dissectionUseCase = viewModel.dissectionUseCase
                val id = s!!
                val headers = dissectionUseCase.headerProvider.getHeaders()
                val service = dissectionUseCase.service
                return FlowBuilder.apiFlow { service.getSimilarDissections(headers, id) }.map(IndexedLambda.SIMILAR_DISSECTIONS).asLiveData()
            }
        }
    }
}

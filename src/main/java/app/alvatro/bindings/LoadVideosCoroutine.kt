/*
 * Counts the offline videos stored for the given ids within one block, then posts that count to
 * downloadCountState as a SUCCESS resource with code 200, wrapped in OnceValue.
 */
package app.alvatro.bindings

import com.zentatra.medace.ui.peltetix.testprep.AlvaTroViewModel

import api.OnceValue

import data.resource.Resource
import data.resource.ResultStatus

suspend fun loadVideosCoroutine(viewModel: AlvaTroViewModel, ids: List<String>, blockId: String) {
    val response = viewModel.offlineVideoUseCase.repository.dao.getVideosByListOfIds(ids, blockId).size
    viewModel.downloadCountState.value = OnceValue(
        Resource(
            status = ResultStatus.SUCCESS,
            data = response,
            code = 200,
        )
    )
}

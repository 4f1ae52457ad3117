/*
 * Starts repository requests for the topic details view model, with type choosing the request.
 * Type 0 creates a bookmark, type 1 marks a video as completed, type 2 deletes a bookmark by id,
 * and any other type loads topic details by id. The API-backed branches wrap an apiFlow call into
 * LiveData through toResultLiveData with a matching response mapper.
 */
package app.prinovex

import androidx.lifecycle.LiveData
import apicall.apiFlow
import com.zentatra.medace.api.bookmark.CreateBookmarkRequest
import com.zentatra.medace.ui.prinovex.PrinoVexDetailsViewModel
import livedata.toResultLiveData
import mappers.ResponseMappers

// [type] picks the request this instance starts for its argument.
class TopicActionHandler(
    val viewModel: PrinoVexDetailsViewModel,
    val type: Int
) : (Any?) -> Any? {

    /**
     * For type 2, the argument is treated as a bookmark id and deleted; only other types fetch
     * topic details.
     */
    fun fetchTopics(topicId: String): LiveData<*> {
        return when (type) {
            2 -> viewModel.bookmarkRepo.deleteBookmark(topicId)
            else -> {
                val repo = viewModel.repo
                // Headers are read once, when the request is built, and captured by the flow
                // block.
                val headers = repo.headerProvider.headers()
                val apiService = repo.apiService
                toResultLiveData(
                    apiFlow { apiService.getTopicDetails(headers, topicId) },
                    ResponseMappers.topicDetails
                )
            }
        }
    }

    override fun invoke(o: Any?): Any? {
        return when (type) {
            0 -> viewModel.bookmarkRepo.createBookmark(o as CreateBookmarkRequest)
            1 -> {
                // The pair's first value is the block id and its second is the video id; both must
                // be Strings, or the cast throws.
                val pair = o as Pair<*, *>
                val repo = viewModel.repo
                val sBlockId = pair.first as String
                val videoId = pair.second as String
                val headers = repo.headerProvider.headers()
                val apiService = repo.apiService
                toResultLiveData(
                    apiFlow { apiService.markVideoCompleted(headers, sBlockId, videoId) },
                    ResponseMappers.videoCompletion
                )
            }
            else -> fetchTopics(o as String)
        }
    }
}

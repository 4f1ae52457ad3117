/*
 * Looks up offline videos by id within one playlist through the view model's repository DAO. It
 * publishes only their count, as a one-shot successful Resource with HTTP 200.
 */
package app.peltetix.components

import api.OnceValue
import com.zentatra.medace.ui.peltetix.basicscience.PelteTixViewModel
import data.resource.Resource
import data.resource.ResultStatus
import java.net.HttpURLConnection

class VideoListLoader(
    private val viewModel: PelteTixViewModel,
    private val videoIds: List<String>,
    private val playlistId: String,
) {
    /**
     * Loads the videos for [videoIds] and publishes their count as a successful result.
     */
    suspend fun run() {
        val videos = viewModel.offlineVideoUC.repository.dao
            .getVideosByListOfIds(videoIds, playlistId)
        // An empty lookup still publishes SUCCESS, with a count of 0.
        viewModel.videoListResult.value =
            OnceValue(Resource(ResultStatus.SUCCESS, videos.size, HttpURLConnection.HTTP_OK))
    }
}

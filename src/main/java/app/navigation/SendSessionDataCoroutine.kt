/*
 * Picks the next destination from the current webinar value's mapped index and emits it on the
 * view model's eventFlow.
 */
package app.navigation

import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.ui.session.SessionDetailsViewModel

internal suspend fun SendSessionDataCoroutine(
    viewModel: SessionDetailsViewModel,
    videoPlayerAccessIsActive: SessionsModel,
    context: Int,
    param: Int,
    videoId: String?
) {
    // With no webinar value, curr is -1, which matches no branch, so nothing is emitted.
    val curr = viewModel.webinarLiveData.value?.let { SessionTypeIndexMapFour.sessionIndex[it.ordinal] } ?: -1
    val flow = viewModel.eventFlow
    when (curr) {
        1, 2 -> {
            val url = videoPlayerAccessIsActive.confRef ?: ""
            val statusIntRes = videoPlayerAccessIsActive.title ?: ""
            val offlineVideo = videoPlayerAccessIsActive.bookmarkId ?: ""
            val broadcastRoomId = videoPlayerAccessIsActive.id
            flow.emit(OpenWebPage(url, context, param, statusIntRes, offlineVideo, broadcastRoomId))
        }
        // videoId must be non-null when curr is 3, otherwise !! throws.
        3 -> flow.emit(OpenVideoPlayerById(videoId!!))
    }
}

/*
 * Asks the offline catalog to delete each video id the DAO returns for this user, then removes the
 * DAO's data for that user; catalog deletions are skipped when offlineCatalog is null.
 */
package app.login

import app.player.DeleteCallback
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos
import com.zentatra.medace.ui.login.LoginViewModel

suspend fun deleteUnknownUsersVideos(viewModel: LoginViewModel, userId: String, videos: OfflineSupportVideos){
    with(viewModel.offlineVideoUseCase.repository.videoDao.getUnknownUsersVideoIds(userId)){
        for (videoId in this){
            val onDeleted = VideoDeleteResult.M
            videos.offlineCatalog?.deleteVideo(videoId, DeleteCallback(videoId, onDeleted))
        }
    }
    viewModel.offlineVideoUseCase.repository.videoDao.deleteUnknownUsersData(userId)
}

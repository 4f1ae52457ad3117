/*
 * Removes the stored video with the given id through the model's DAO.
 */
package app.ui.base2

import com.zentatra.medace.ui.peltetix.VideoDownloadViewModel

suspend fun deleteVideo(model: VideoDownloadViewModel, videoId: String) {
   model.offlineVideoUC.repository.dao.deleteVideoById(videoId)
}

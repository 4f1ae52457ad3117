/*
 * Inserts an OfflineVideo row through the view model's offline video DAO and must be called from a
 * coroutine.
 */
package app.dissection

import com.zentatra.medace.data.room.entities.OfflineVideo
import com.zentatra.medace.ui.dissection.DissectionVideoDetailsViewModel

suspend fun saveOfflineVideo(viewModel: DissectionVideoDetailsViewModel, video: OfflineVideo) = viewModel.offlineVideoUseCase.repository.dao.insertOfflineVideo(video)

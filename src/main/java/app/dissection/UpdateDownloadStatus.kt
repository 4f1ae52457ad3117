/*
 * Writes the state's enum name as the download status of the stored video matched by id, subject
 * and region, and must run in a coroutine.
 */
package app.dissection

import app.player.DownloadState
import com.zentatra.medace.ui.dissection.DissectionVideoDetailsViewModel

suspend fun updateDownloadStatus(viewModel: DissectionVideoDetailsViewModel, status: DownloadState, videoId: String, subject: String, region: String) = viewModel.offlineVideoUseCase.repository.dao.updateDownloadStatusOfVideo(status.name, videoId, subject, region)

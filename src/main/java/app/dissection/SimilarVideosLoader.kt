/*
 * Reads the stored videos matching the given ids and subject, then posts them to downloadEvent as
 * a one-shot SUCCESS resource with code 200.
 */
package app.dissection

import api.OnceValue
import com.zentatra.medace.ui.dissection.DissectionVideoDetailsViewModel
import data.resource.Resource
import data.resource.ResultStatus

suspend fun loadSimilarVideos(viewModel: DissectionVideoDetailsViewModel, videoIds: List<String>, subject: String) = viewModel.downloadEvent.setValue(OnceValue(Resource(ResultStatus.SUCCESS, viewModel.offlineVideoUseCase.repository.dao.getVideosByListOfIds(videoIds, subject), 200)))

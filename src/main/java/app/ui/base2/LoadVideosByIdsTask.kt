/*
 * Loads the stored videos that match the given ids and program type, then publishes them to the
 * model as a successful resource with code 200, wrapped in a OnceValue.
 */
package app.ui.base2

import api.OnceValue
import com.zentatra.medace.ui.peltetix.VideoDownloadViewModel
import data.resource.Resource
import data.resource.ResultStatus

suspend fun loadVideosByIds(model: VideoDownloadViewModel, ids: List<String>, programType: String) {
   val videos = model.offlineVideoUC.repository.dao.getVideosByListOfIds(ids, programType)
   val code = 200
   val resource = Resource(ResultStatus.SUCCESS, videos, code)
   model.videosLiveData.value = OnceValue(resource)
}

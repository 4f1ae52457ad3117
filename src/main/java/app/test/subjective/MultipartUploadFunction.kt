package app.test.subjective

import androidx.lifecycle.asLiveData
import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel
import network.FlowBuilder
import okhttp3.MultipartBody

/**
 * Uploads one photo of a written answer (the multipart part) with the upload headers; the result
 * is LiveData of Resource states (UploadAnswerImageResponse).
 */
class MultipartUploadFunction(
    val viewModel: TestSubjectiveViewModel,
) : (MultipartBody.Part) -> Any? {
    override fun invoke(part: MultipartBody.Part): Any? {
        val api = viewModel.mcqUC
        val headers: Map<String, Any> = api.apiUtils.getTokenHeaders()
        return FlowBuilder.build { api.uploadAnswerImages(part, headers) }.asLiveData()
    }
}

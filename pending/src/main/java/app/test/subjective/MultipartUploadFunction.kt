package app.test.subjective

import app.mcq.api.ValidatedMapper
import b7.d_2
import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel
import okhttp3.MultipartBody
import app.coroutines.x_2

class MultipartUploadFunction(
    val viewModel: TestSubjectiveViewModel,
) : (MultipartBody.Part) -> Any? {
    /**
     * Uses upload headers rather than the regular ones. They are fetched on every call, and the
     * result is mapped by ValidatedMapper.INSTANCE.
     */
    override fun invoke(part: MultipartBody.Part): Any? {
        val useCase = viewModel.mcqUseCase
        val headers = useCase.apiUtils.uploadHeaders()
        val repository = useCase.repository
        return x_2.j0(
            d_2.S { repository.uploadAnswerImages(part, headers) },
            ValidatedMapper.INSTANCE
        )
    }
}

package app.test.subjective

import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel
import okhttp3.MultipartBody

/**
 * Uploads one answer image of the subjective test: each image part posted to the view model's
 * review source starts its upload.
 */
class ReviewStateMapper(private val viewModel: TestSubjectiveViewModel) : (Any?) -> Any? {
    override fun invoke(part: Any?): Any? = viewModel.mcqUC.uploadAnswerImage(part as MultipartBody.Part)
}

/*
 * Waits five seconds, then submits the answers for the block and sequence ids from the times-up
 * dialog's arguments through its submit view model. Cancelling the calling coroutine during the
 * wait skips the submission.
 */
package app.test.subjective

import com.zentatra.medace.api.pelviren.TestAnsSubmitRequest
import com.zentatra.medace.ui.test.subjective.TimesUpSubjectiveDialogFragment
import kotlinx.coroutines.delay

class SubmitTimesUpCoroutine(
    private val fragment: TimesUpSubjectiveDialogFragment
) {
    suspend fun run() {

        delay(5000L)
        val viewModel = fragment.submitViewModel
        viewModel.submitAnswers(
            TestAnsSubmitRequest(
                fragment.args.blockId,

                fragment.args.seqId
            )
        )
    }
}

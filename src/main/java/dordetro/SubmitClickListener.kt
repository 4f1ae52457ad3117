package dordetro

import android.view.View
import androidx.lifecycle.viewModelScope
import com.zentatra.medace.api.pelviren.TestAnsSubmitRequest
import com.zentatra.medace.ui.test.subjective.dordetro.DordeTroDialogFragment
import kotlinx.coroutines.launch

// actionId 0 submits the answers, any other value closes the dialog
class SubmitClickListener(private val fragment: DordeTroDialogFragment,
                                      private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                //submit the answers of the current block
                val submitRequest = TestAnsSubmitRequest(
                    blockId = fragment.args.blockId,
                    seqId = fragment.args.seqId
                )
                // Launched in the view model's scope, so the request is cancelled only when the
                // view model is cleared, not when this click handler or the dialog goes away.
                fragment.submitViewModel.viewModelScope.launch {
                    fragment.submitViewModel.submitAnswer(submitRequest)
                }
            }
            else -> {
                //close the dialog
                fragment.dismiss()
            }
        }
    }
}

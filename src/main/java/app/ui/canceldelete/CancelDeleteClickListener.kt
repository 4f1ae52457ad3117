/*
 * Handles the cancel-delete-request buttons. Type 0 requests revoking the deletion by setting
 * cancelTrigger to a DeleteProfileRequest with revokeRequest true, and any other type leaves via
 * navigateUp.
 */
package app.ui.canceldelete

import android.view.View
import com.zentatra.medace.api.userdelete.DeleteProfileRequest
import com.zentatra.medace.ui.account.canceldeleterequest.CancelDeleteRequestFragment
import utils.navigateUp

class CancelDeleteClickListener(private val fragment: CancelDeleteRequestFragment, private val type: Int): View.OnClickListener{

    override fun onClick(v: View?) {
        when(type) {
            0 -> fragment.run {
                viewModel.cancelTrigger.value = DeleteProfileRequest(revokeRequest = true)
            }
            else -> fragment.run {
                navigateUp()
            }
        }
    }

}

/*
 * Click listener that shares the app through AppUtils.shareApp with the user's name, choosing the
 * share target from shareType.
 */
package app.base

import android.view.View
import api2.AppUtils
import app.constants.ShareTarget
import com.zentatra.medace.ui.account.appshare.AppShareFragment

class ShareClickListener(
    val fragment: AppShareFragment,
    val userName: String,
    val shareType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A shareType of 0 maps to WhatsApp and 1 to email; any other value, such as 2 or -1,
        // falls back to OTHER. requireActivity throws if the fragment is detached at click time.
        when (shareType) {
            0 -> {
                AppUtils.shareApp(fragment.requireActivity(),ShareTarget.WHATSAPP, userName)
            }
            1 -> {
                AppUtils.shareApp(fragment.requireActivity(),ShareTarget.EMAIL, userName)
            }
            else -> {
                AppUtils.shareApp(fragment.requireActivity(),ShareTarget.OTHER, userName)
            }
        }
    }
}

/*
 * A dialog button listener where types 0 and 1 just run the callback, and any other type hands the
 * callback, dialog and button index to PhoneSettingCallForwardFragment.Y3.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.belrozo.videobox.fragment.tablet.settings.PhoneSettingCallForwardFragment

class CallForwardDialogListener(private val callback: () -> Unit, private val type: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, i: Int) {
        when (type) {
            0 -> {
                callback.invoke()
            }

            1 -> {
                callback.invoke()
            }

            else -> {
                PhoneSettingCallForwardFragment.Y3(callback, dialog, i)
            }
        }
    }

}

package dialogs

import android.content.Context
import app.dialog.DialogHelper

/**
 * A yes/no dialog that cannot be dismissed by tapping outside it (logout, delete account):
 * [onPositive] runs on the positive button, [onNegative] on the negative one.
 */
fun Context.showPersistentLogoutDialog(
    positiveText: String,
    negativeText: String,
    title: String,
    message: String,
    icon: Int,
    onPositive: () -> Any?,
    onNegative: () -> Any?
) {
    DialogHelper.showLogoutDialog(this, positiveText, negativeText, title, message, icon, false, { onPositive() }, { onNegative() })
}

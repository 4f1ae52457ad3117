package dialogs

import android.content.Context
import app.dialog.DialogHelper

/**
 * A yes/no confirmation (logout, delete account): [onPositive] runs on the positive button,
 * [onNegative] on the negative one. Both buttons close it: the positive one leads away from the
 * screen, and a dialog left open would stay over the next one.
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
    DialogHelper.showLogoutDialog(this, positiveText, negativeText, title, message, icon, true, { onPositive() }, { onNegative() })
}

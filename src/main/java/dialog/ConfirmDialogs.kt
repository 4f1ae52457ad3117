package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.dialog.DialogHelper

/** The app's yes / no dialog (DialogHelper.showConfirmDialog) with [title] as its question. */
fun Context.showConfirmDialog(
    yesText: String,
    noText: String,
    title: String,
    yesClick: () -> Any?,
    noClick: () -> Any?
): AlertDialog = DialogHelper.showConfirmDialog(this, yesText, noText, title, yesClick, noClick)

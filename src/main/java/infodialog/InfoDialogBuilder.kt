package infodialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Builds the app's simple information dialogs (a message and buttons) in the given dialog theme.
 */
class InfoDialogBuilder(context: Context, themeResId: Int) : AlertDialog.Builder(context, themeResId)

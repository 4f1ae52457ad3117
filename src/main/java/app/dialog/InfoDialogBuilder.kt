package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Builds the app's information dialogs with the given theme.
 */
class InfoDialogBuilder(context: Context, themeResId: Int) : AlertDialog.Builder(context, themeResId)

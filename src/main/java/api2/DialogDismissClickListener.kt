/*
 * On click, dismisses the dialog only when dismiss is true, then always runs the listener.
 */
package api2

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogDismissClickListener(
    private val dismiss: Boolean,
    private val alertDialog: AlertDialog,
    private val listener: () -> Unit
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        if (dismiss)
            alertDialog.dismiss()
        listener.invoke()
    }
}

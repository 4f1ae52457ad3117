/*
 * Dismisses an AlertDialog and runs a callback on click, with caseId choosing the order of the two
 * steps; the secondary constructor only swaps the first two arguments.
 */
package api2

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogButtonClickListener(
    private val clickListeners: () -> Any?,
    private val alertDialog: AlertDialog,
    private val caseId: Int
) : View.OnClickListener {

    constructor(
        alertDialog: AlertDialog,
        clickListeners: () -> Any?,
        caseId: Int
    ) : this(clickListeners, alertDialog, caseId)

    override fun onClick(view: View) {
        when (caseId) {
            // Cases 2 and 3 run the callback while the dialog is still showing.
            2, 3 -> {
                clickListeners.invoke()
                alertDialog.dismiss()
            }

            else -> {
                alertDialog.dismiss()
                clickListeners.invoke()
            }
        }
    }
}

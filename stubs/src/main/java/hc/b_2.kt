// Stand-in for the R8-renamed alert dialog builder (MaterialAlertDialogBuilder-like): a holds the
// dialog parameters the caller may set before create(); a.k is whether the dialog is cancelable.
package hc

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog

class b_2(context: Context, themeResId: Int) : AlertDialog.Builder(context, themeResId) {

    class Params {
        @JvmField
        var k: Boolean = true
    }

    @JvmField
    val a = Params()

    override fun setView(view: View?): b_2 {
        super.setView(view)
        return this
    }

    override fun create(): AlertDialog {
        setCancelable(a.k)
        return super.create()
    }
}

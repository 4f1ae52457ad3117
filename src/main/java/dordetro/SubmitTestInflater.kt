/*
 * Wraps the generated binding's inflate call as a function value, so code that expects a
 * three-argument inflater can create the submit-test dialog layout.
 */
package dordetro

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SubmitTestDialogLayoutBinding

object SubmitTestInflater : (LayoutInflater, ViewGroup?, Boolean) -> SubmitTestDialogLayoutBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?,
                        attachToParent: Boolean): SubmitTestDialogLayoutBinding {
        return SubmitTestDialogLayoutBinding.inflate(inflater, container, attachToParent)
    }
}

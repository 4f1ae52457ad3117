/*
 * Wraps DialogTimesUpBinding.inflate as a three-argument function object, passing inflater, parent
 * and attachToParent straight through.
 */
package app.test.subjective

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.DialogTimesUpBinding

object TimesUpDialogBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogTimesUpBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): DialogTimesUpBinding {
        return DialogTimesUpBinding.inflate(inflater, parent, attachToParent)
    }
}

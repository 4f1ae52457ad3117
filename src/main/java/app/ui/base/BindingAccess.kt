package app.ui.base

import androidx.viewbinding.ViewBinding

/**
 * getBinding() for Kotlin fragments whose base class is one of the Java Hilt bases: K2 then sees
 * only the `binding` property of [BaseFragment], not its getter by name. Import
 * app.ui.base.getBinding where such a fragment calls getBinding().
 */
fun <VB : ViewBinding> BaseFragment<VB>.getBinding(): VB = binding

/** The same for the bottom sheets. */
fun <VB : ViewBinding> BaseBottomSheetFragment<VB>.getBinding(): VB = binding

/** The same for the dialogs. */
fun <VB : ViewBinding> BaseDialogFragment<VB>.getBinding(): VB = binding

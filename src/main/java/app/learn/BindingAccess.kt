package app.learn

import androidx.viewbinding.ViewBinding
import app.ui.base.BaseFragment

/**
 * BaseFragment.getBinding() for fragments whose Hilt base is a Java class: Kotlin 2 does not see
 * that member through a Java superclass (the `binding` property hides it there), so callers of
 * such fragments import this instead. Same value as `binding`.
 */
fun <VB : ViewBinding> BaseFragment<VB>.getBinding(): VB = binding

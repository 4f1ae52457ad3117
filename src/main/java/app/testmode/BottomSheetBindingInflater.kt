/*
 * Inflates the bottom sheet layout and builds its binding object by hand, in the shape of a view
 * binding inflate function. It inflates without attaching and adds the root to the parent itself
 * when asked. It then looks up each required child in a fixed order and wraps the included rows
 * and the progress view in their own bindings. If every child is found it returns the binding;
 * otherwise it throws and names the first missing view.
 */
package app.testmode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentatra.medace.R
import com.zentatra.medace.databinding.FragmentBottomSheetPyqsModeBinding
import app.binding.ItemMultiBinding
import app.binding.ProgressLayoutBinding
import com.zentatra.medace.ui.common.component.MedAceButton
import androidx.viewbinding.ViewBindings

object BottomSheetBindingInflater :Function3<LayoutInflater,ViewGroup?,Boolean,FragmentBottomSheetPyqsModeBinding>{
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBottomSheetPyqsModeBinding {
        // Inflation itself never attaches. When attachToParent is true the root is added on the
        // next line, and a null parent then fails at the !! with a NullPointerException.
        val root = inflater.inflate(R.layout.fragment_bottom_sheet_pyqs_mode,parent,false)
        if (attachToParent) parent!!.addView(root)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.cvPracticeMode
        val practiceModeView = ViewBindings.findChildViewById<View>(root, R.id.cvPracticeMode)
        if (practiceModeView != null) {
            val practiceMode = ItemMultiBinding.bindPracticeMode(practiceModeView)
            missingId = R.id.cvTestMode
            val testModeView = ViewBindings.findChildViewById<View>(root, R.id.cvTestMode)
            if (testModeView != null) {
                // Both option rows go through the same binder, bindPracticeMode.
                val testMode = ItemMultiBinding.bindPracticeMode(testModeView)
                missingId = R.id.ivBack
                val ivBack = ViewBindings.findChildViewById(root, R.id.ivBack) as ImageView?
                if (ivBack != null) {
                    missingId = R.id.iv_line
                    // iv_line is only checked for presence and is not stored in the binding; the
                    // same holds for tvLikeToSelect below.
                    if (ViewBindings.findChildViewById(root, R.id.iv_line) as ImageView? != null) {
                        missingId = R.id.progress_bar
                        val progressView = ViewBindings.findChildViewById<View>(root, R.id.progress_bar)
                        if (progressView != null) {
                            val progressBar = ProgressLayoutBinding.bind(progressView)
                            missingId = R.id.start_Test
                            val startTest = ViewBindings.findChildViewById(root, R.id.start_Test) as MedAceButton?
                            if (startTest != null) {
                                missingId = R.id.tvLikeToSelect
                                if (ViewBindings.findChildViewById(root, R.id.tvLikeToSelect) as TextView? != null) {
                                    missingId = R.id.tvTitle
                                    val tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle) as TextView?
                                    if (tvTitle != null) {
                                        // The root is cast to ConstraintLayout, so a layout whose
                                        // root is of a different type throws ClassCastException
                                        // here.
                                        return FragmentBottomSheetPyqsModeBinding(
                                            root as ConstraintLayout,
                                            practiceMode,
                                            testMode,
                                            ivBack,
                                            progressBar,
                                            startTest,
                                            tvTitle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if cvPracticeMode and cvTestMode exist but ivBack does not, missingId was last
        // set to ivBack, so the message names that resource.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}

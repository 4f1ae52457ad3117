/*
 * Inflates the OTP bottom-sheet layout and wraps its views in a FragmentBottomSheetOtpBinding.
 * Because it is an object of function type, it can be passed to any code that takes a
 * (LayoutInflater, ViewGroup?, Boolean) factory. Each required view is looked up by id in turn,
 * and the first missing one stops the build with a NullPointerException that names its resource.
 */
package app.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import app.binding.FragmentBottomSheetOtpBinding
import app.binding.ProgressLayoutBinding
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceButton
import com.zentatra.medace.ui.common.component.otpui.OtpTextView

object OtpBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentBottomSheetOtpBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBottomSheetOtpBinding {
        // Inflates with attachToParent false and adds the view itself below; when attachToParent
        // is true, parent must be non-null or the !! throws.
        val root = inflater.inflate(R.layout.fragment_bottom_sheet_otp, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        val view = root
        // id is set before each lookup so the error message names the id that was not found.
        var id: Int

        id = R.id.btnVerifyOtp
        val btnVerifyOtp: MedAceButton = view.findViewById(id) ?:
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(id)}")
        id = R.id.imageView
        // imageView is only checked for presence and is not kept in the binding; tv_title below is
        // handled the same way.
        view.findViewById<ImageView>(id) ?:
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(id)}")
        id = R.id.ivBack
        val ivBack: ImageView = view.findViewById(id) ?:
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(id)}")
        id = R.id.ivEdit
        val ivEdit: ImageView = view.findViewById(id) ?:
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(id)}")
        id = R.id.otp_view
        val otpView: OtpTextView = view.findViewById(id) ?:
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(id)}")
        id = R.id.progress_bar
        // The progress_bar view is used as the root of a ProgressLayoutBinding, which bind builds
        // on the next line.
        val progressBinding: View = view.findViewById(id) ?:
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(id)}")
        val progress: ProgressLayoutBinding = ProgressLayoutBinding.bind(progressBinding)
        id = R.id.tvEnterOtpSendTo
        val tvEnterOtpSendTo: TextView = view.findViewById(id) ?:
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(id)}")
        id = R.id.tvOtpError
        val tvOtpError: TextView = view.findViewById(id) ?:
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(id)}")
        id = R.id.tvResendOtp
        val tvResendOtp: TextView = view.findViewById(id) ?:
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(id)}")
        id = R.id.tvResendOtpTimer
        val tvResendOtpTimer: TextView = view.findViewById(id) ?:
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(id)}")
        id = R.id.tv_title
        view.findViewById<TextView>(id) ?:
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(id)}")
        // root must be a ScrollView or this cast throws ClassCastException; the arguments follow
        // the binding constructor's positional order.
        return FragmentBottomSheetOtpBinding(
                root as ScrollView,
                btnVerifyOtp,
                ivBack,
                ivEdit,
                otpView,
                progress,
                tvEnterOtpSendTo,
                tvOtpError,
                tvResendOtp,
                tvResendOtpTimer
            )
    }
}

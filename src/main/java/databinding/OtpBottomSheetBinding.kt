package databinding

/**
 * The OTP sheet's binding under the name OtpBottomSheetFragment uses; one class, so
 * OtpResponseHandler and the OTP listener see the same binding.
 */
typealias OtpBottomSheetBinding = app.binding.FragmentBottomSheetOtpBinding

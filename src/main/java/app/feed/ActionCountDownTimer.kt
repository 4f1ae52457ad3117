package app.feed

import android.os.CountDownTimer
import com.zentatra.medace.R
import com.zentatra.medace.api.brilerel.BrileRelUserEventRequest
import com.zentatra.medace.ui.account.accountverification.AccountVerificationFragment
import com.zentatra.medace.ui.lms.LMSViewModel
import com.zentatra.medace.ui.login.OtpBottomSheetFragment
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The app's countdowns; kind selects whose:
 * 0 - the announcement cards (ticks once a minute and redraws the cards' remaining time),
 * 1 - the resend-OTP wait of the account verification screen,
 * 2 - the 30-minute study timer of the LMS view model (sends a CRM event when it runs out),
 * 3 - the resend-OTP wait of the login OTP sheet.
 */
class ActionCountDownTimer private constructor(
    private val kind: Int,
    millisInFuture: Long,
    private val target: Any,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    constructor(kind: Int, millisInFuture: Long, target: Any) : this(kind, millisInFuture, target, 1000L)

    constructor(adapter: AnnouncementPagerAdapter, timeLeft: Long) : this(0, timeLeft, adapter, 60_000L)

    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> (target as AnnouncementPagerAdapter).notifyDataSetChanged()
            1 -> {
                val fragment = target as AccountVerificationFragment
                fragment.binding.tvResendOtp.text =
                    fragment.getString(R.string.resend_otp_in, formatSeconds(millisUntilFinished))
            }
            2 -> (target as LMSViewModel).remainingTime = millisUntilFinished
            else -> {
                val fragment = target as OtpBottomSheetFragment
                fragment.binding.tvResendOtp.isEnabled = false
                fragment.binding.tvResendOtp.alpha = 0.5f
                fragment.binding.tvResendOtpTimer.text = formatSeconds(millisUntilFinished)
            }
        }
    }

    override fun onFinish() {
        when (kind) {
            0 -> (target as AnnouncementPagerAdapter).notifyDataSetChanged()
            1 -> {
                val fragment = target as AccountVerificationFragment
                fragment.binding.tvResendOtp.text = fragment.getString(R.string.resend_otp)
                fragment.binding.tvResendOtp.isEnabled = true
                fragment.binding.tvResendOtp.alpha = 1f
            }
            2 -> {
                val viewModel = target as LMSViewModel
                viewModel.remainingTime = 0
                viewModel.timerStopped = true
                viewModel.countDownTimer = null
                viewModel.timerSource.value = BrileRelUserEventRequest(LMS_TIME_SPENT_EVENT)
            }
            else -> {
                val fragment = target as OtpBottomSheetFragment
                fragment.binding.tvResendOtpTimer.text = ""
                fragment.binding.tvResendOtp.isEnabled = true
                fragment.binding.tvResendOtp.alpha = 1f
            }
        }
    }

    private fun formatSeconds(millis: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis + 999)
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    companion object {
        /**
         * CRM event sent when the user has spent the full LMS time in the app.
         */
        const val LMS_TIME_SPENT_EVENT = "LMS_TIME_SPENT"
    }
}

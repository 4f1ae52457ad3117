package app.lambda

import com.zentatra.medace.api.subscription.requestCallback.CallBackSupport
import com.zentatra.medace.constants.CallBackSupportTimings
import com.zentatra.medace.ui.account.torvalin.TorvaLinFragment
import java.util.Calendar

/**
 * The "request a call-back" choice of the help screen: the picked day and time slot become a
 * CallBackSupport request (type "CALLBACK", start and end of the slot that day) that the help
 * screen's view model sends. kind only tells the callers apart.
 */
class FragmentCallbackLambda(
    private val fragment: TorvaLinFragment,
    private val kind: Int
) : (Long, CallBackSupportTimings) -> Unit {
    override fun invoke(date: Long, slot: CallBackSupportTimings) {
        fragment.torvaLinViewModel.callBackRequest.value = requestFor(date, slot)
    }

    companion object {
        /** The call-back request for [slot] on the day of [date] (millis). */
        fun requestFor(date: Long, slot: CallBackSupportTimings): CallBackSupport =
            CallBackSupport("CALLBACK", atHour(date, slot.timeRange.first), atHour(date, slot.timeRange.second))

        private fun atHour(date: Long, hour: Int): Long = Calendar.getInstance().run {
            timeInMillis = date
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            timeInMillis
        }
    }
}

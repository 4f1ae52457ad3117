/*
 * Holds the LMS countdown state that ApplicationLMSObserver saves and restores, and sends values
 * posted to timerSource through the user-event use case.
 */
package com.zentatra.medace.ui.lms

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.ui.base.BaseViewModel
import app.brilerel.BrileRelUserEventUseCase

class LMSViewModel(
    private val brileRelUC: BrileRelUserEventUseCase,
) : BaseViewModel() {
    companion object {
        /**
         * 30 × 60 × 1000 = 1,800,000 ms, which is 30 minutes.
         */
        const val FullLMSDurationInMillis = 30 * 60L * 1000L
    }

    /** The CRM user-event requests. */
    val brileRelUseCase: BrileRelUserEventUseCase
        get() = brileRelUC

    var timerPaused: Boolean = false
    var countDownTimer: CountDownTimer? = null
    var remainingTime: Long = 0
    /**
     * Starts true, so the first onResume with a timer set will start it.
     */
    var timerStopped: Boolean = true
    val timerSource = MutableLiveData<Any>()
    /**
     * Each value set on timerSource calls the use case anew; only the latest call's result is
     * followed, and only while timerState is observed.
     */
    val timerState =
        timerSource.switchMap {
            brileRelUC.invoke(it)
        }
}

/*
 * Saves and restores an LMS countdown as a lifecycle pauses, resumes and ends. Its state lives on
 * the activity's LMSViewModel: the running timer, the remaining milliseconds and a stopped flag.
 * Pause and destroy write the remaining time to shared preferences under "LMS_REMAINING_TIME" and
 * cancel the timer. Resume reads that value back and starts a new timer. The stopped flag keeps
 * saves and restarts from repeating.
 */
package com.zentatra.medace.ui.lms

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.feed.ActionCountDownTimer
import app.callbacks.MainActivityHolder

class ApplicationLMSObserver(holder: MainActivityHolder) : DefaultLifecycleObserver {
    private val mainActivityHolder = holder

    override fun onPause(owner: LifecycleOwner) {
        val viewModel = mainActivityHolder.activity.lmsViewModel
        // A second pause with no resume in between skips the save and the cancel.
        if (!viewModel.timerStopped) {
            val editor = viewModel.prefs.sharedPreferences.edit()
            editor.putLong("LMS_REMAINING_TIME", viewModel.remainingTime)
            // commit() writes synchronously, so the value is stored before the timer is cancelled.
            editor.commit()
            viewModel.countDownTimer?.cancel()
        }
        viewModel.timerStopped = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val viewModel = mainActivityHolder.activity.lmsViewModel
        if (viewModel.countDownTimer != null) {
            val editor = viewModel.prefs.sharedPreferences.edit()
            editor.putLong("LMS_REMAINING_TIME", viewModel.remainingTime)
            editor.commit()
            viewModel.countDownTimer?.cancel()
            // Clearing the timer makes a later onResume skip the restart entirely.
            viewModel.countDownTimer = null
            viewModel.timerStopped = true
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        val viewModel = mainActivityHolder.activity.lmsViewModel
        // With no timer object, nothing is restored or started.
        if (viewModel.countDownTimer != null) {
            // Falls back to the full 30 minutes (1,800,000 ms) when no time was saved.
            viewModel.remainingTime =
                viewModel.prefs.sharedPreferences.getLong(
                    "LMS_REMAINING_TIME",
                    LMSViewModel.FullLMSDurationInMillis,
                )
            // Only a stopped timer is restarted, so a resume without a prior pause never starts a
            // second one.
            if (viewModel.timerStopped) {
                viewModel.countDownTimer =
                    ActionCountDownTimer(
                        2,
                        viewModel.remainingTime,
                        viewModel,
                    ).start()
                viewModel.timerStopped = false
            }
        }
    }
}

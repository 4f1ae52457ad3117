package com.zentatra.medace.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import analytics.AnalyticsClient
import app.binding.ActivityMainBinding
import app.callbacks.HiltAppCompatActivity
import app.callbacks.MainActivityHolder
import app.feed.ActionCountDownTimer
import com.zentatra.medace.ui.lms.ApplicationLMSObserver
import com.zentatra.medace.ui.lms.LMSViewModel
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener

/**
 * The single activity of the app. It hosts the navigation graph nav_main (splash, onboarding,
 * login, dashboard) under a shared toolbar that screens show, title and hide, and it runs the
 * LMS session timer of a logged-in user.
 */
class MainActivity : HiltAppCompatActivity(), PaymentResultWithDataListener {

    lateinit var binding: ActivityMainBinding

    /** The shared toolbar as a plain view, for screens that hide and show it. */
    val toolbarView: View
        get() = binding.toolbar

    /** Analytics of user profile and events; null until the activity is created. */
    var analytics: AnalyticsClient? = null

    /** Counts the LMS session time of the logged-in user (CRM lead events). */
    val lmsViewModel: LMSViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        analytics = AnalyticsClient.getInstance(this, null)
        lifecycle.addObserver(ApplicationLMSObserver(MainActivityHolder(this)))
        // Keeps the CRM request of a finished LMS timer running (its result needs no handling).
        lmsViewModel.timerState.observe(this) { }
    }

    fun getToolbar(): Toolbar = binding.toolbar

    /** The app bar holding the toolbar; full-screen screens hide it and show it again. */
    fun getNavigationBar(): View = binding.appBar

    /** A stored login was found at start: the LMS session timer starts. */
    fun onUserLoggedIn() {
        startLmsTimer()
    }

    /** A free trial was just activated: the user's LMS session timer starts. */
    fun onTrialActivated() {
        startLmsTimer()
    }

    /** The user reaches the dashboard after login: the LMS session timer starts. */
    fun openDashboard() {
        startLmsTimer()
    }

    /**
     * Starts the 30-minute LMS timer from the time left at the last pause, once per process; the
     * lifecycle observer pauses and resumes it with the activity.
     */
    private fun startLmsTimer() {
        val viewModel = lmsViewModel
        if (viewModel.countDownTimer != null) return
        viewModel.remainingTime =
            viewModel.prefs.getLong("LMS_REMAINING_TIME", LMSViewModel.FullLMSDurationInMillis)
        viewModel.countDownTimer = ActionCountDownTimer(2, viewModel.remainingTime, viewModel).start()
        viewModel.timerStopped = false
    }

    /** Payment results of the purchase screens (the Razorpay checkout answers the activity). */
    val paymentViewModel: PaymentViewModel by viewModels()

    override fun onPaymentSuccess(paymentId: String?, data: PaymentData?) {
        paymentViewModel.paymentState.value = api.OnceValue(
            payment.PaymentResult(paymentId = paymentId, orderId = data?.orderId, paymentMethod = "RAZORPAY", status = "success")
        )
    }

    override fun onPaymentError(code: Int, description: String?, data: PaymentData?) {
        paymentViewModel.paymentState.value = api.OnceValue(
            payment.PaymentResult(orderId = data?.orderId, paymentMethod = "RAZORPAY", statusCode = code, status = "failure", message = description)
        )
    }
}

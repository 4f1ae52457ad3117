/*
 * Runs the screen where the user reserves a free trial, showing their name, email and phone from
 * the view model's preferences. initViews attaches one text watcher to four fields and a click
 * dispatcher to the reserve button. It also attaches an observer holder to each of
 * FreeTrailViewModel's three mapped LiveData, then seeds comeFromLive. The fragment exposes its
 * arguments, passing year, view model and analytics helpers for use outside the class.
 */
package com.zentatra.medace.ui.subscription.freeTrail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.s2_2
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import app.binding.StartFreeTrailBinding
import freetrial.FreeTrailObserverHolder
import app.freetrail.HiltSubscriptionBaseFragment
import app.freetrail.StartFreeTrailFragmentArgs
import app.listeners2.ClickDispatcher
import com.zentatra.medace.ui.MainActivity

class StartFreeTrailFragment : HiltSubscriptionBaseFragment<StartFreeTrailBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var name: String? = null
    var email: String? = null
    var phone: String? = null
    /**
     * passingYear returns this field, so setting it sets the passing year the screen reports.
     */
    var amount: String? = null

    private val sharedViewModel by navArgs<StartFreeTrailFragmentArgs>()

    val freeTrailViewModel: FreeTrailViewModel by viewModels()

    /** The screen's arguments (program, plan, where it was opened from). */
    val args: StartFreeTrailFragmentArgs
        get() = sharedViewModel

    /** The picked passing year's name. */
    val passingYear: String?
        get() = amount

    /** The view model the trial's result is recorded in. */
    fun getSharedViewModel(): FreeTrailViewModel = freeTrailViewModel

    /** Sends the learner's profile (college, passing year, trial state) to analytics. */
    fun updateUserProfile(profile: HashMap<String, Any>) {
        (requireActivity() as MainActivity).analytics?.setUserProfile(profile)
    }

    /** Logs an analytics event with its parameters. */
    fun logEvent(eventName: String, params: HashMap<String, Any>) {
        // trackEvent takes nullable values, so the map is copied into a new HashMap<String, Any?>
        // and the caller's map is left as it was.
        trackEvent(eventName, HashMap<String, Any?>(params))
    }

    /**
     * One watcher instance is shared by the mobile, email, program and plan fields, so an edit to
     * any of them reaches the same code.
     */
    val textWatcher = s2_2(this, 3)

    override val bindingInflater: (
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        shouldAttachToParentImmediately: Boolean
    ) -> StartFreeTrailBinding = StartFreeTrailBinding::inflate

    override fun initViews() {
        binding.tvMobile.addTextChangedListener(textWatcher)
        binding.tvEmail.addTextChangedListener(textWatcher)
        binding.tvProgram.addTextChangedListener(textWatcher)
        binding.tvPlan.addTextChangedListener(textWatcher)
        binding.btnReserveTrial.setOnClickListener(ClickDispatcher(this, 24))

        // Each holder is created with its own index, 0 to 2, and exposes the observer for that
        // index.
        freeTrailViewModel.comeFromMapped.observe(viewLifecycleOwner, FreeTrailObserverHolder(this, 0).observer)
        freeTrailViewModel.selectedPlanMapped.observe(viewLifecycleOwner, FreeTrailObserverHolder(this, 1).observer)
        freeTrailViewModel.selectedProgramMapped.observe(viewLifecycleOwner, FreeTrailObserverHolder(this, 2).observer)

        // Seeds comeFromLive after the observers are attached, so comeFromMapped has a first value
        // to map and deliver.
        freeTrailViewModel.comeFromLive.value = ""
        // Absent preference keys fall back to empty strings. The name goes through a string
        // resource format, while email and mobile are shown as stored.
        binding.tvName.text = getString(R.string.name, freeTrailViewModel.getPrefs().getString("PROFILE_NAME", "") ?: "")
        binding.tvEmail.text = freeTrailViewModel.getPrefs().getString("USER_EMAIL", "") ?: ""
        binding.tvMobile.text = freeTrailViewModel.getPrefs().getString("PHONE_NO", "") ?: ""


    }

    override fun getViewModel(): BaseViewModel? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.start_free_trial),"")
        setToolbarBackButton(true)
    }


}

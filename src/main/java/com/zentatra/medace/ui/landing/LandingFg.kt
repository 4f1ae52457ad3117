/*
 * Plays the splash screen's logo sequence: move left-to-right, then right-to-left, then scale out.
 * The first animation starts on the logo, and each of the first two gets a
 * LandingAnimationListener holding the animation that follows it. The last animation's listener
 * receives this fragment with code 2. Each resume logs the "Splash" screen.
 */
package com.zentatra.medace.ui.landing

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import app.ui.listeners.LandingAnimationListener as FragmentAnimationListener
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import app.binding.FragmentLandingBinding as LandingBinding
import inflater.Inflater
import app.landing.HiltLandingFragment
import app.landing.LandingAnimationListener
import app.landing.LandingBindingInflater

class LandingFg : HiltLandingFragment<LandingBinding>() {

    val viewModel by viewModels<LandingViewModel>()

    override val bindingInflater: Inflater<LandingBinding> = LandingBindingInflater

    override fun getBaseViewModel(): BaseViewModel = viewModel

    /**
     * All setup happens in onViewCreated, so there is nothing to do here.
     */
    override fun initViews() {}

    override fun onFragmentResumed() {
        viewModel.logScreen("Splash")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three animations are loaded fresh on each onViewCreated, so a recreated view starts
        // the sequence from the beginning.
        val moveLtoR = AnimationUtils.loadAnimation(requireContext(), R.anim.move_l_to_r)
        val moveRtoL = AnimationUtils.loadAnimation(requireContext(), R.anim.move_r_to_l)
        val scaleOut = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_out)

        //Start
        binding.logo.startAnimation(moveLtoR)

        // Listeners are attached right after the first animation starts. Each one is given the
        // next animation to chain, together with its own code.
        moveLtoR.setAnimationListener(LandingAnimationListener(this, moveRtoL, 0))
        moveRtoL.setAnimationListener(LandingAnimationListener(this, scaleOut, 1))

        scaleOut.setAnimationListener(FragmentAnimationListener(this, 2))
    }
}

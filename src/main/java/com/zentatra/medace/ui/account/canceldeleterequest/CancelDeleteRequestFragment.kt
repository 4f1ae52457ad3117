/*
 * Shows the screen for withdrawing a pending account-deletion request. The cancel and exit buttons
 * go to CancelDeleteClickListener with indices 0 and 1. DeleteRequestCallback observers with the
 * same indices watch cancelResult and exitResult, which carry the revoke and the profile reload
 * after it.
 */
package com.zentatra.medace.ui.account.canceldeleterequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CancelDeleteRequestBinding
import app.ui.canceldelete.CancelDeleteClickListener
import app.ui.canceldelete.CancelDeleteRequestBaseFragment
import app.ui.canceldelete.DeleteRequestCallback
import extensions.setButtonText

@AndroidEntryPoint
class CancelDeleteRequestFragment : CancelDeleteRequestBaseFragment<CancelDeleteRequestBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CancelDeleteRequestBinding =
        CancelDeleteRequestBinding::inflate
    /**
     * The JVM getter is named getCancelDeleteViewModel, so Java-level callers must use that name.
     */
    @get:JvmName("getCancelDeleteViewModel")
    val viewModel by viewModels<CancelDeleteRequestViewModel>()

    override fun initViews() {
        binding.btnCancelRequest.setOnClickListener(CancelDeleteClickListener(this, 0))
        binding.btnExit.setOnClickListener(CancelDeleteClickListener(this, 1))

        viewModel.cancelResult.observe(viewLifecycleOwner, DeleteRequestCallback(this, 0).successObserver)
        viewModel.exitResult.observe(viewLifecycleOwner, DeleteRequestCallback(this, 1).successObserver)
    }

    /**
     * No view model is handed to the base class; the screen's own one is reached through
     * viewModel.
     */
    override fun getBaseViewModel(): BaseViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.cancel_account_del_req), "")
        setToolbarBackButton(true) // Back button for this screen
        binding.btnExit.setButtonText(getString(R.string.exit))
    }

}

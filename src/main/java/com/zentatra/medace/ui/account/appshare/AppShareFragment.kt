/*
 * Builds a share screen from a three-slot layout. Each slot gets an icon and label for WhatsApp,
 * email or any other channel. Each slot's card gets a ShareClickListener carrying the user's
 * profile name and the slot index. The view model is used only to read that name from preferences.
 */
package com.zentatra.medace.ui.account.appshare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TripleSlotBinding
import app.base.BaseHiltFragment
import app.base.ShareClickListener

@AndroidEntryPoint
class AppShareFragment : BaseHiltFragment<TripleSlotBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> TripleSlotBinding
        get() = TripleSlotBinding::inflate
    private val viewModel by viewModels<AppShareViewModel>()

    override fun initViews() {
        val shareWhatsAppLabel = getString(R.string.invite_via_whatsapp)
        val shareViaGmail = getString(R.string.invite_via_email)
        val otherWay = getString(R.string.invite_other_way)

        binding.slot1.ivIcon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_whatsapp))
        binding.slot1.tvLabel.text = shareWhatsAppLabel
        binding.slot2.ivIcon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_mail))
        binding.slot2.tvLabel.text = shareViaGmail
        binding.slot3.ivIcon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_app_share))
        binding.slot3.tvLabel.text = otherWay

        // The name is read once during setup, so a later change shows only after the view is
        // rebuilt; a missing entry gives an empty name.
        val name = viewModel.prefsUtils.getString("PROFILE_NAME", "") ?: ""
        // The indices follow slot order: 0 is WhatsApp, 1 is email and 2 is the other channel.
        binding.slot1.parentCardView.setOnClickListener(ShareClickListener(this, name, 0))
        binding.slot2.parentCardView.setOnClickListener(ShareClickListener(this, name, 1))
        binding.slot3.parentCardView.setOnClickListener(ShareClickListener(this, name, 2))
    }

    /**
     * The base class gets no view model here, even though one exists for preference access.
     */
    override fun getBaseViewModel(): BaseViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.share_the_app), "")
        setToolbarBackButton(true) // Back button for this screen
    }
}

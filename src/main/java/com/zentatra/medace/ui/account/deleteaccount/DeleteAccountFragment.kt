/*
 * Shows the delete-account screen, whose only control is a close button that leaves it by popping
 * the navigation stack. The class fills in the hooks its base fragment declares: the binding
 * factory, initViews for the button and a null view model. It sets the toolbar title and back
 * arrow once the base onViewCreated has run.
 */
package com.zentatra.medace.ui.account.deleteaccount

import accountdelete.DeleteAccountBaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentDeleteAccountBinding
import app.fragment.hilt.DeleteAccountBindingFactory
import utils.applyLabel

@AndroidEntryPoint
class DeleteAccountFragment : DeleteAccountBaseFragment<FragmentDeleteAccountBinding>() {

    /**
     * Inflates fragment_delete_account (the deletion-requested message with its close button).
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeleteAccountBinding =
        DeleteAccountBindingFactory

    private val deleteAccountViewModel: DeleteAccountViewModel by activityViewModels()

    override fun initViews() {
        // The button only navigates back to the previous destination; nothing else happens on tap.
        binding.btnClose.setOnClickListener { findNavController().navigateUp() }
        binding.btnClose.applyLabel(getString(R.string.close))
    }

    /**
     * This screen hands no view model to its base class.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.delete_my_account), "")
        setToolbarBackButton(true)
    }
}

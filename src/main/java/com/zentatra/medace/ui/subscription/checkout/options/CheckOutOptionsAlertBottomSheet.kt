/*
 * Shows an alert as a bottom sheet whose whole layout is one Compose view, filled with
 * AlertBottomSheetContent built from this fragment. The sheet has no view model and uses the
 * rounded small-corner theme. When it is dismissed, the activity's status bar color is set back to
 * day_night_white8_black7.
 */
package com.zentatra.medace.ui.subscription.checkout.options

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BaseBottomSheetFragment
import app.ui.base.BaseViewModel
import app.fragment.checkout.AlertBottomSheetContent
import com.zentatra.medace.R
import app.binding.CommonComposeLayoutBinding
import network.progress.b_2
import filters.ViewUtils

class CheckOutOptionsAlertBottomSheet : BaseBottomSheetFragment<CommonComposeLayoutBinding>() {

    override val bindingInflater: (
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        shouldAttachToParentImmediately: Boolean
    ) -> CommonComposeLayoutBinding = CommonComposeLayoutBinding::inflate

    override fun initViews() {
    }

    override fun onBindingCreated() {
        binding.composeView.apply {
            // The content is set in onBindingCreated because the compose view only exists once the
            // binding has been inflated.
            setViewCompositionStrategy(b_2.t)
            setContent {
                AlertBottomSheetContent(this@CheckOutOptionsAlertBottomSheet)()
            }
        }
    }

    override fun getViewModel(): BaseViewModel? = null

    override fun getTheme(): Int = R.style.BottomSheetDialog_Rounded_Small_Corners

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ViewUtils.setStatusBarColor(
            requireActivity(),
            R.color.day_night_white8_black7,
            null
        )
    }
}

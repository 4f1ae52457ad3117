/*
 * Handles the clicks on the test mode bottom sheet and picks the action by the type code given at
 * construction. Code 0 dismisses the sheet, 1 starts a test, 2 selects practice mode and any other
 * code selects test mode. The two selection branches restyle both option rows and write the
 * sheet's testOfferingType, which the start branch reads. A selection should therefore come before
 * starting, or the request carries whatever type the sheet already held.
 */
package app.testmode

import app.pelviren.internal.asBlock

import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.google.android.material.card.MaterialCardView
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.TestStartRequest
import com.zentatra.medace.ui.common.component.MedAceRadioButton
import com.zentatra.medace.ui.pyqs.TestModeBottomSheet
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import filters.ViewUtils
import kotlinx.coroutines.launch

/**
 * Each instance is built with its own type code, and the listener keeps no state of its own.
 */
class TestModeClickListener(private val testModeBottomSheet: TestModeBottomSheet, private val type: Int) : View.OnClickListener {
    @Override
    override fun onClick(view: View?) {
        when(type){
            0->{
                testModeBottomSheet.apply {
                    ViewUtils.dismissSheet(this)
                }
            }
            1->{
                testModeBottomSheet.apply {
                    // The request is built from the sheet's navigation args and the value of the
                    // currently selected offering type.
                    val request = TestStartRequest(
                        args.seqId,
                        args.blockId,
                        testOfferingType.value
                    )
                    val viewModel = testModeViewModel
                    // The call is launched in viewModelScope, so it is cancelled when the view
                    // model is cleared, not when the sheet is dismissed.
                    viewModel.viewModelScope.launch {
                        viewModel.startTest(request)
                    }
                }
            }
            2->{
                Log.d("Practice Mode is Selected", "Practice Mode")
                // Selecting practice enables the button, checks itemOne's radio, unchecks
                // itemTwo's, gives itemOne the highlighted fill and stroke and resets itemTwo to
                // the plain colors; the else branch mirrors this.
                testModeBottomSheet.binding.apply {
                        button.isEnabled = true
                        (itemOne.extraView as MedAceRadioButton).setChecked(true)
                        (itemTwo.extraView as MedAceRadioButton).setChecked(false)
                        (itemOne.secondaryView as MaterialCardView).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(testModeBottomSheet.requireContext(), R.color.day_night_light_blue1_black13))
                        (itemOne.secondaryView as MaterialCardView).setStrokeColor(ContextCompat.getColor(testModeBottomSheet.requireContext(), R.color.day_night_blue9_blue20))
                        (itemTwo.secondaryView as MaterialCardView).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(testModeBottomSheet.requireContext(), R.color.day_night_white8_black7))
                        (itemTwo.secondaryView as MaterialCardView).setStrokeColor(ContextCompat.getColor(testModeBottomSheet.requireContext(), R.color.day_night_gray4_gray15))
                    }
                testModeBottomSheet.testOfferingType = TestOfferingType.PRACTICE
            }
            else ->{
                // Every code other than 0, 1 and 2, for example 3 or -1, falls here and selects
                // test mode.
                Log.d("TestMode is Selected", "Test Mode")
                testModeBottomSheet.binding.apply {
                    button.isEnabled = true
                    (itemTwo.extraView as MedAceRadioButton).setChecked(true)
                    (itemOne.extraView as MedAceRadioButton).setChecked(false)
                    (itemTwo.secondaryView as MaterialCardView).backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(testModeBottomSheet.requireContext(), R.color.day_night_light_blue1_black13))
                    (itemTwo.secondaryView as MaterialCardView).setStrokeColor(
                        ContextCompat.getColor(testModeBottomSheet.requireContext(), R.color.day_night_blue9_blue20))
                    (itemOne.secondaryView as MaterialCardView).backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(testModeBottomSheet.requireContext(), R.color.day_night_white8_black7))
                    (itemOne.secondaryView as MaterialCardView).setStrokeColor(
                        ContextCompat.getColor(testModeBottomSheet.requireContext(), R.color.day_night_gray4_gray15))
                }
                testModeBottomSheet.testOfferingType = TestOfferingType.TEST
            }
        }
    }
}

/*
 * Introduces the study plan with HTML-formatted lists of who can use it and its benefits. Close
 * only dismisses the sheet. Next moves to the set-study-hours destination and then dismisses. The
 * sheet has no view model and returns null to its base. Its dialog opens with a peek height taken
 * from a dimension resource.
 */
package com.zentatra.medace.ui.studyplan

import android.app.Dialog
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.binding.FragmentBottomSheetStudyPlanBinding
import app.studyplan.FragmentBottomSheetStudyPlanBindingInflater
import app.ui.base.BaseBottomSheetFragment
import app.ui.base.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zentatra.medace.R
import filters.ViewUtils

class StudyPlanBottomSheetFragment : BaseBottomSheetFragment<FragmentBottomSheetStudyPlanBinding>() {

    override val bindingInflater = FragmentBottomSheetStudyPlanBindingInflater.instance

    override fun initViews() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.btnNext.setOnClickListener {
            // The navigation call comes before dismiss, while the fragment is still attached and
            // can find its NavController.
            findNavController().navigate(R.id.action_nav_create_study_plan_to_nav_set_study_hours)
            dismiss()
        }

        ViewUtils.setHtmlText(binding.tvWhoCanUseList, getString(R.string.who_can_use_it_list))
        ViewUtils.setHtmlText(binding.tvBenefitsList, getString(R.string.benefits_desc_list))
    }

    override fun getViewModel(): BaseViewModel? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds only if the base creates a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.peekHeight = requireContext().resources.getDimension(R.dimen.size_900).toInt()
        return dialog
    }
}

/*
 * Shows a sheet where the user picks or types daily study hours, prefilled from the view model's
 * current value. Picking an entry that parses as an integer passes it to the view model through
 * onHoursChanged. Save is handled by a separate click listener, and Cancel only closes the sheet.
 */
package com.zentatra.medace.ui.studyplan

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ArrayAdapter
import androidx.navigation.navGraphViewModels
import app.binding.EditStudyHoursBinding
import app.studyplan.EditStudyHoursBindingInflater
import app.studyplan.EditStudyHoursClickListener
import app.studyplan.HiltEditStudyHoursSheetBase
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import filters.ViewUtils

class EditStudyHoursBottomSheetFragment : HiltEditStudyHoursSheetBase<EditStudyHoursBinding>() {

    /**
     * Without this rename, the property's JVM getter would be getViewModel and would clash with
     * the getViewModel override below.
     */
    @get:JvmName("studyPlanViewModel")
    val viewModel: StudyPlanViewModel by navGraphViewModels(R.id.nav_create_study_plan) {
        defaultViewModelProviderFactory
    }

    override val bindingInflater = EditStudyHoursBindingInflater

    override fun initViews() {
        val currentHours = viewModel.studyHours.value?.value.toString()
        binding.tvHourValue.setText(currentHours)

        val hours = resources.getStringArray(R.array.select_hour)
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.tests_item_drop_down, // Use custom layout file name
            R.id.tvTitle,
            hours
        )
        binding.tvHourValue.setAdapter(adapter)
        binding.tvHourValue.setDropDownBackgroundDrawable(ColorDrawable(Color.WHITE))
        // An entry that is not an integer after trimming is ignored, so the view model only ever
        // receives whole numbers.
        ViewUtils.setupHourDropdown(binding.tvHourValue) { selectedHour ->
            selectedHour.trim().toIntOrNull()?.let { viewModel.onHoursChanged(it) }
        }

        // Save takes the picked or typed hours and closes the sheet.
        binding.btnSave.setOnClickListener(EditStudyHoursClickListener(this, 0))

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        ViewUtils.setButtonText(binding.btnCancel, getString(R.string.cancel))
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getTheme(): Int = R.style.BottomSheetDialog_Rounded_without_background
}

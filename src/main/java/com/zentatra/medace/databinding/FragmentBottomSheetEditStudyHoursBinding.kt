package com.zentatra.medace.databinding

/**
 * The binding of fragment_bottom_sheet_edit_study_hours under the name its inflater uses; it is the same class as
 * EditStudyHoursBinding.
 */
typealias FragmentBottomSheetEditStudyHoursBinding = app.binding.EditStudyHoursBinding

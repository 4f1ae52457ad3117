package com.zentatra.medace.databinding

/**
 * The binding of bottom_sheet_study_plan_contents under the name its inflater uses; it is the same class as
 * BottomSheetStudyPlanBinding.
 */
typealias BottomSheetStudyPlanContentsBinding = app.binding.BottomSheetStudyPlanBinding

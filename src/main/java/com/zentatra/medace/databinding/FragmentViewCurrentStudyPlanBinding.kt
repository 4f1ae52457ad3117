package com.zentatra.medace.databinding

/**
 * The binding of fragment_view_current_study_plan under the name its inflater uses; it is the same class as
 * RecyclerViewLayoutBinding.
 */
typealias FragmentViewCurrentStudyPlanBinding = app.binding.RecyclerViewLayoutBinding

package databinding

/**
 * The binding of fragment_view_study_plan under the name its inflater uses; it is the same class as
 * FragmentViewStudyPlanBinding.
 */
typealias FragmentViewStudyPlanBinding = app.binding.FragmentViewStudyPlanBinding

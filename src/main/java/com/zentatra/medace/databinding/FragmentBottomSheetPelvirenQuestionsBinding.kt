package com.zentatra.medace.databinding

/**
 * The binding of fragment_bottom_sheet_pelviren_questions (the question grid of a running test)
 * under the name its inflater uses; it is the same class as BottomSheetPelviRenQuestionsBinding.
 */
typealias FragmentBottomSheetPelvirenQuestionsBinding = app.binding.BottomSheetPelviRenQuestionsBinding

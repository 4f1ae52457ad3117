package com.zentatra.medace.databinding

/**
 * The binding of fragment_ct_review under the name its inflater uses; it is the same class as
 * ReviewFragmentBinding.
 */
typealias FragmentCtReviewBinding = app.binding.ReviewFragmentBinding

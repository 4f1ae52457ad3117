package com.zentatra.medace.databinding

/**
 * The binding of layout_tp_test_summary_scroll_content under the name its inflater uses; it is
 * the same class as TestSummaryContentBinding.
 */
typealias LayoutTpTestSummaryScrollContentBinding = app.binding.TestSummaryContentBinding

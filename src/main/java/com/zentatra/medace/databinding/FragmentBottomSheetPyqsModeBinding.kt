package com.zentatra.medace.databinding

/**
 * The binding of fragment_bottom_sheet_pyqs_mode (choose practice or test mode) under the name its
 * inflater uses; it is the same class as ButtonPanelBinding.
 */
typealias FragmentBottomSheetPyqsModeBinding = app.binding.ButtonPanelBinding

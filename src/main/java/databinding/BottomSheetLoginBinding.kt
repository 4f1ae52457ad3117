package databinding

/**
 * The login sheet's binding under the name LoginBottomSheetFragment uses; one class, so the
 * sheet's callbacks can cast the fragment's binding to FragmentBottomSheetLoginBinding.
 */
typealias BottomSheetLoginBinding = binding.FragmentBottomSheetLoginBinding

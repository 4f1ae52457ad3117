package app.binding

/**
 * The product switcher's binding under the name AccountSwitcherBottomSheetFragment uses.
 */
typealias AccountSwitcherBinding = FragmentBottomSheetAccountSwitcherBinding

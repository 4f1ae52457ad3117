package app.binding

/**
 * The account screen's binding under the name AccountFragment uses; one class, so the account
 * callbacks can cast the fragment's binding to FragmentAccountBinding.
 */
typealias AccountBinding = com.zentatra.medace.databinding.FragmentAccountBinding

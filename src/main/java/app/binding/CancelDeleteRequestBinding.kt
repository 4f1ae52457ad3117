package app.binding

/**
 * The cancel-deletion screen's binding under the name CancelDeleteRequestFragment uses.
 */
typealias CancelDeleteRequestBinding = com.zentatra.medace.databinding.FragmentCancelDeleteRequestBinding

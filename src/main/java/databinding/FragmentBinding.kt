package databinding

/**
 * The payment-result binding under the name PaymentStatusFragment uses.
 */
typealias FragmentBinding = app.binding.PaymentStatusBinding

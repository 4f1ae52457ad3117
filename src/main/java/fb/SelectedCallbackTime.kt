package fb

/**
 * The label of the call-back time slot last chosen in the support contact dialog.
 */
var selectedCallbackTime: String? = null

package labels

import fb.selectedCallbackTime

/**
 * Labels of the call-back time slots.
 */
object TimingLabels {
    /** The label of the slot chosen last in the contact dialog; the slot list highlights it. */
    val LABEL: String?
        get() = selectedCallbackTime
}

package actions

/**
 * Result mappers of the purchase screen's requests (coupon, order, order verification). The
 * network flow already turns each response into a Resource, so they pass it on unchanged.
 */
object StudyPlanActions {
    @JvmField
    val APPLY_COUPON: (Any?) -> Any? = { it }

    @JvmField
    val CREATE_ORDER: (Any?) -> Any? = { it }

    @JvmField
    val VERIFY_ORDER: (Any?) -> Any? = { it }
}

package studyplan

/**
 * Result mappers of the subscription requests. The network flow already turns each response into
 * a Resource, so every mapper passes the Resource on unchanged. RESULT_CALLBACK is the suspending
 * form for flow transforms.
 */
object StudyPlanActions {
    @JvmField
    val SubscriptionsMapper: (Any?) -> Any? = { it }

    @JvmField
    val ProgramMapper: (Any?) -> Any? = { it }

    @JvmField
    val CallBackSupportMapper: (Any?) -> Any? = { it }

    @JvmField
    val SUBSCRIPTIONS_RESULT: (Any?) -> Any? = { it }

    @JvmField
    val SELECTED_SUBSCRIPTION_RESULT: (Any?) -> Any? = { it }

    @JvmField
    val RESULT_CALLBACK: suspend (Any?) -> Any? = { it }
}

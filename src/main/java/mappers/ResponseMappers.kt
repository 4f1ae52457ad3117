package mappers

/**
 * Result mappers of the test and topic requests (suspending form for flow transforms). The network
 * flow already turns each response into a Resource, so they pass it on unchanged.
 */
object ResponseMappers {
    @JvmField
    val toResult: suspend (Any?) -> Any? = { it }

    @JvmField
    val REVIEW_GRID: suspend (Any?) -> Any? = { it }

    @JvmField
    val topicDetails: suspend (Any?) -> Any? = { it }

    @JvmField
    val videoCompletion: suspend (Any?) -> Any? = { it }
}

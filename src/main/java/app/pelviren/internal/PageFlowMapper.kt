package app.pelviren.internal

/**
 * Maps the subjective test's page flag (true once the countdown has ended) to a Boolean, so a
 * missing or other value never counts as time up.
 */
object PageFlowMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value == true
}

package homemappers

/**
 * Result mapper of the state-list request (suspending form for flow transforms). The network flow
 * already turns the response into a Resource, so it passes it on unchanged.
 */
object HomeResultMappers {
    @JvmField
    val stateInfo: suspend (Any?) -> Any? = { it }
}

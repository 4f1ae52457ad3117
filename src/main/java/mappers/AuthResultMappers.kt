package mappers

/**
 * Result mappers of the login requests (suspending form for flow transforms). The network flow
 * already turns each response into a Resource, so they pass it on unchanged.
 */
object AuthResultMappers {
    @JvmField
    val sessionId: suspend (Any?) -> Any? = { it }

    @JvmField
    val generateOtp: suspend (Any?) -> Any? = { it }

    @JvmField
    val resendOtp: suspend (Any?) -> Any? = { it }

    @JvmField
    val deviceLogout: suspend (Any?) -> Any? = { it }

    @JvmField
    val firebaseToken: suspend (Any?) -> Any? = { it }

    @JvmField
    val registerUser: suspend (Any?) -> Any? = { it }

    @JvmField
    val verifyOtp: suspend (Any?) -> Any? = { it }
}

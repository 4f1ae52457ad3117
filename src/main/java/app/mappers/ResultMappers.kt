package app.mappers

/**
 * Result mappers of the basic-science home requests. The network flow already turns each response
 * into a Resource, so they pass it on unchanged.
 */
object ResultMappers {
    @JvmField
    val courseStatus: (Any?) -> Any? = { it }

    @JvmField
    val homeDashboard: (Any?) -> Any? = { it }

    @JvmField
    val resumeLearning: (Any?) -> Any? = { it }

    @JvmField
    val liveTutorLectures: (Any?) -> Any? = { it }

    @JvmField
    val webinars: (Any?) -> Any? = { it }
}

package app.mcq.api

/**
 * Result mapper of the answer-photo upload. The network flow already turns the response into a
 * Resource, so it passes it on unchanged.
 */
class ValidatedMapper : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = result

    companion object {
        @JvmField
        val INSTANCE = ValidatedMapper()
    }
}

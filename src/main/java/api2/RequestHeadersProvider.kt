package api2

/**
 * Centralized utility for providing API request headers.
 *
 */
class RequestHeadersProvider(
    val encryptedPrefsUtils: PreferenceStore
) {
    /**
     * Provides headers with JWT authorization token.
     */
    fun getTokenHeaders(): LinkedHashMap<String, String> {
        val (accessToken, productCode) = with(encryptedPrefsUtils) {
            readString("ACCESS_TOKEN", "") to
                    readString("PRODUCT_CHOOSEN", "")
        }
        // linkedMapOf keeps insertion order. A null access token throws on !!, while a null
        // product code becomes the text "null".
        return linkedMapOf(
            "Authorization" to "JWT " + accessToken!!,
            "prodcode" to productCode.toString()
        )
    }

    /**
     * Provides headers with JWT authorization token and JSON content type.
     */
    fun getJsonHeaders(): LinkedHashMap<String, String> {
        // Same reads as getTokenHeaders, with a JSON Content-Type added between the two.
        val (accessToken, productCode) = with(encryptedPrefsUtils) {
            readString("ACCESS_TOKEN", "") to
                    readString("PRODUCT_CHOOSEN", "")
        }
        return linkedMapOf(
            "Authorization" to "JWT " + accessToken!!,
            "Content-Type" to "application/json",
            "prodcode" to productCode.toString()
        )
    }

    /**
     * The JSON headers as a property: a fresh map on every read.
     */
    @get:JvmName("jsonHeadersProperty")
    val jsonHeaders: LinkedHashMap<String, String> get() = getJsonHeaders()

    @get:JvmName("tokenHeadersProperty")
    val tokenHeaders: LinkedHashMap<String, String> get() = getTokenHeaders()

    /** The JSON headers under the names the request functions call. */
    fun authHeaders(): LinkedHashMap<String, String> = getJsonHeaders()

    fun headers(): LinkedHashMap<String, String> = getJsonHeaders()

    fun getHeaders(): LinkedHashMap<String, String> = getJsonHeaders()
}

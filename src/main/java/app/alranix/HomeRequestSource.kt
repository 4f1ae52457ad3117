package app.alranix

import api2.PreferenceStore
import api2.RequestHeadersProvider
import app.home.HomeServiceHolder

/**
 * What the basic-science home's requests need: the home endpoints ([remoteSource]) and the
 * headers of each request ([paramsProvider]).
 */
class HomeRequestSource(val remoteSource: HomeServiceHolder, preference: PreferenceStore) {
    val paramsProvider = HomeParamsProvider(RequestHeadersProvider(preference))
}

/** The JSON request headers (token, content type, product), read anew for each request. */
class HomeParamsProvider(private val headers: RequestHeadersProvider) {
    fun buildParams(): Map<String, String> = headers.getJsonHeaders()
}

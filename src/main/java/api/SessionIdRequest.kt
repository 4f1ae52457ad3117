/*
 * Asks the paired refresh service for a session id, authorizing with the login token and the
 * stored product code.
 */
package api

import com.zentatra.medace.api.endpoints.RefreshTokenService
import com.zentatra.medace.api.login.LoginResponse

import retrofit2.Response

internal class SessionIdRequest(val owner: TokenAuthenticator, val loginPair: Pair<Response<LoginResponse>, RefreshTokenService>) {
    suspend fun send(): Any? {

        // Falls back to an empty product code when the preference is absent.
        val product = owner.prefs.getString("PRODUCT_CHOOSEN", "")

        val service = loginPair.second
        val loginResponse = loginPair.first.body()
        // Throws NullPointerException when the login response has no body or no token.
        val token = loginResponse?.token!!

        // The token is sent with a JWT prefix in the Authorization header.
        val header = "JWT $token"
        val content = "application/json"

        val headerMap = mapOf(
            Pair("Authorization", header),
            Pair("Content-Type", content),
            Pair("prodcode", product.toString())
        )
        return service.requestSessionId(headerMap)

    }
}

/*
 * Suspending request that delegates to refreshToken for its owning authenticator.
 */
package api

internal class LoginRequest(val owner: TokenAuthenticator) {
    suspend fun send(): Any? {
        return refreshToken(owner)
    }
}

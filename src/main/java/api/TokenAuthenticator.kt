package api

import api2.PreferenceStore
import com.zentatra.medace.R
import com.zentatra.medace.api.endpoints.RefreshTokenService
import com.zentatra.medace.api.login.LoginResponse
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Route
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Answers a 401 by refreshing the access token once: POST oauth2/access_token with the stored
 * refresh token (LoginRequest), stores the new ACCESS_TOKEN and REFRESH_TOKEN, renews the LMS
 * session id with oauth2/login/ (SessionIdRequest, its cookies kept by the session cookie jar),
 * and repeats the request with the new token. Without a refresh token, or when the refresh
 * fails, the 401 stands.
 */
class TokenAuthenticator(val prefs: PreferenceStore) : Authenticator {

    override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
        // A request that already carried a refreshed token failed again: give up.
        if (response.priorResponse != null) {
            return null
        }
        if (prefs.getString("REFRESH_TOKEN", "").isNullOrEmpty()) {
            return null
        }
        return synchronized(this) {
            // Calls that failed together wait here: once one has refreshed, the others repeat
            // with the token it stored instead of refreshing again.
            val stored = prefs.getString("ACCESS_TOKEN", "")
            if (!stored.isNullOrEmpty() && response.request.header("Authorization") != "JWT $stored") {
                return@synchronized response.request.newBuilder()
                    .header("Authorization", "JWT $stored")
                    .build()
            }
            val token = runBlocking { refresh() } ?: return@synchronized null
            response.request.newBuilder()
                .header("Authorization", "JWT $token")
                .build()
        }
    }

    /**
     * Runs the refresh and the session-id call; returns the new access token, or null when the
     * refresh did not succeed.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun refresh(): String? {
        val loginPair = try {
            LoginRequest(this).send() as Pair<Response<LoginResponse>, RefreshTokenService>
        } catch (e: Exception) {
            return null
        }
        val body = loginPair.first.body()
        if (!loginPair.first.isSuccessful || body == null) {
            return null
        }
        prefs.putString("ACCESS_TOKEN", body.token)
        prefs.putString("REFRESH_TOKEN", body.refreshToken)
        try {
            SessionIdRequest(this, loginPair).send()
        } catch (e: Exception) {
            // The session id only serves the LMS web pages; the API token is already renewed.
        }
        return body.token
    }

    /**
     * The refresh endpoint, on a client of its own: the same base URL (resource base_url, or the
     * system property medace.base_url) and cookie jar as the app's client, but no authenticator,
     * so a failing refresh never calls back into this one.
     */
    fun refreshService(): RefreshTokenService {
        val context = prefs.getAppContext()!!
        val client = OkHttpClient.Builder()
            .cookieJar(SessionCookieJar(prefs))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(System.getProperty("medace.base_url") ?: context.getString(R.string.base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RefreshTokenService::class.java)
    }

    companion object {
        /**
         * The refresh call for Java callers (RefreshContinuation).
         */
        @JvmStatic
        suspend fun refreshToken(owner: TokenAuthenticator): Any? = api.refreshToken(owner)
    }
}

/**
 * POST oauth2/access_token with grant type refresh_token; returns the raw response paired with the
 * service, so the session-id call can follow on the same service.
 */
suspend fun refreshToken(owner: TokenAuthenticator): Any? {
    val service = owner.refreshService()
    val response = service.login(
        null, null, "refresh_token", null, "jwt", true,
        owner.prefs.getString("REFRESH_TOKEN", "")
    )
    return Pair(response, service)
}

/*
 * OkHttp interceptor that stops each request before it proceeds unless the session checker reports
 * an active session, throwing SessionUnavailableException instead.
 */
package api

import errors.SessionUnavailableException
import session.SessionChecker

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

internal class SessionInterceptor(
    private val sessionChecker: SessionChecker
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!sessionChecker.isActive()) {
            throw SessionUnavailableException()
        }

        return chain.proceed(chain.request())
    }
}

package session

/**
 * Tells whether requests can be sent now; SessionInterceptor asks before every request.
 */
interface SessionChecker {
    fun isActive(): Boolean
}

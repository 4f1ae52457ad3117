package errors

import java.io.IOException

/**
 * Thrown by SessionInterceptor when no network is available, before the request is sent. It is
 * an IOException, so OkHttp hands it to the caller as a failed call.
 */
class SessionUnavailableException : IOException("No internet connection")

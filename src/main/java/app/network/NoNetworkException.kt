package app.network

import java.io.IOException

/**
 * No network is available for a request.
 */
class NoNetworkException : IOException("No internet connection")

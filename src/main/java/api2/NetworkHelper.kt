package api2

import android.content.Context
import android.net.ConnectivityManager
import session.SessionChecker

/**
 * Answers whether the device has a connected network; the session interceptor stops requests
 * while it has none.
 */
class NetworkHelper(private val context: Context) : SessionChecker {

    @Suppress("DEPRECATION")
    override fun isActive(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}

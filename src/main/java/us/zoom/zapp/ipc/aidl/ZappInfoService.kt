/*
 * Android Service whose onBind logs the call and returns ZappRegistry.instance, read once when the
 * service is constructed, as the binder for every intent; DEFAULT_SIZE is 8.
 */
package us.zoom.zapp.ipc.aidl

import android.app.Service
import android.content.Intent
import android.os.IBinder
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.ZappRegistry

class ZappInfoService : Service() {
    private val binder = ZappRegistry.instance

    override fun onBind(intent: Intent?): IBinder {
        ZMLog.i(TAG, "onBind")
        return binder
    }

    companion object {
        private const val TAG = "ZappInfoService"
        const val DEFAULT_SIZE = 8
    }
}

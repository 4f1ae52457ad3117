package handler

import android.os.Handler
import android.os.Looper

/**
 * Holds the main-thread handler on which a delayed runnable was posted, so a failure callback can
 * remove it again.
 */
open class HandlerHolder(val handler: Handler = Handler(Looper.getMainLooper()))

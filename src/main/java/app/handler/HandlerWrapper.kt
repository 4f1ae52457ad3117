package app.handler

import android.os.Handler

/**
 * The main-thread dispatcher over an async handler.
 */
class HandlerWrapper(handler: Handler) : DebugMetadata(handler)

/*
 * Builds a Handler for a given Looper that is asked to skip sync barriers (asynchronous), and
 * keeps one for the main looper in a lazily-guarded field. The builder picks a creation route by
 * API level and falls back to a plain Handler only when the hidden constructor is absent.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {

    const val NONE = 0

    @Volatile
    private var choreographer: Choreographer? = null

    // Wraps an async main-thread handler; stays null if creating it fails
    private val dispatcher: BaseHandlerWrapper? = runCatching {
        HandlerWrapper(createAsHandler(Looper.getMainLooper()))
    }.getOrNull()

    @JvmStatic
    fun createAsHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28, the static createAsync factory is reached through reflection and its
            // result is cast to Handler below.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
        } else {
            try {
                // Before API 28, the three-argument constructor is looked up with a true boolean
                // to request an asynchronous handler; reflection failures other than
                // NoSuchMethodException propagate to the caller.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                    .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        } as Handler
    }

}

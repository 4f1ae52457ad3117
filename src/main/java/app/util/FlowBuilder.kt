package app.util

import android.app.Application
import android.content.Context

/**
 * Small helpers of the dependency graph.
 */
object FlowBuilder {
    /** The application a context belongs to, or null for a null context. */
    @JvmStatic
    fun asApplication(context: Context?): Application? = context?.applicationContext as? Application
}

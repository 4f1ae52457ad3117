/*
 * Wraps ContextCompat's colour-state-list lookup as a static call for Java callers.
 */
package resources

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/**
 * Resource lookups for the context's theme.
 */
object ResourceCompat {
    /**
     * The resource id comes before the context, the reverse of ContextCompat's order.
     */
    @JvmStatic
    fun colorStateList(colorRes: Int, context: Context): ColorStateList? =
        ContextCompat.getColorStateList(context, colorRes)
}

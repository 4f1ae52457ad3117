/*
 * Both methods do the same thing: they return the colour int for a resource id through
 * ContextCompat.getColor, which uses the context's theme.
 */
package colors

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Colour resource lookups for the context's theme.
 */
object ColorCompat {
    @JvmStatic
    fun get(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}

/*
 * Looks up a drawable through ContextCompat, so it is resolved with the given context's theme.
 */
package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Theme-aware resource lookups (ContextCompat).
 */
object ContextCompatHelper {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
}

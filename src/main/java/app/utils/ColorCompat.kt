package app.utils

import android.content.Context
import androidx.core.content.ContextCompat

/** Colour resources resolved against the context's theme. */
object ColorCompat {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}

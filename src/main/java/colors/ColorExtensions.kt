package colors

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/**
 * The colour resource as a colour state list (ContextCompat.getColorStateList).
 */
fun Int.toColorStateList(context: Context): ColorStateList? = ContextCompat.getColorStateList(context, this)

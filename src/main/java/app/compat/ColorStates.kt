package app.compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/** The colour state list of [colorRes] (a tint for the selected row). */
fun getColorStateList(colorRes: Int, context: Context): ColorStateList? =
    ContextCompat.getColorStateList(context, colorRes)

package layout

import androidx.compose.ui.unit.LayoutDirection

/** Places a child on the cross axis of a row or column: the offset for a child of [size] in [space]. */
fun interface CrossAlignment {
    fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
}

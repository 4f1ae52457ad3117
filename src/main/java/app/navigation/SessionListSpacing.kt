package app.navigation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the session details lists: [rightSpaceInPx] right of every item, [topSpaceInPx]
 * above and [bottomSpaceInPx] below it; for a HORIZONTAL list the top/bottom values go left/right
 * instead.
 */
class SessionListSpacing(
    private val rightSpaceInPx: Int = 0,
    private val bottomSpaceInPx: Int = 0,
    private val topSpaceInPx: Int = 0,
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, topSpaceInPx, rightSpaceInPx, bottomSpaceInPx)
        } else {
            outRect.set(topSpaceInPx, 0, bottomSpaceInPx + rightSpaceInPx, 0)
        }
    }
}

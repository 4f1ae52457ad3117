package app.ui.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(
    private val innerRight: Int = 0,
    private val edgeRight: Int = 0,
    private val edgeLeft: Int = 0
) :
    RecyclerView.ItemDecoration() {
    private val innerLeft: Int = 0
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A single item is both first and last, so it gets both edge values.
        val itemPosition = parent.getChildAdapterPosition(view)

        // Right spacing
        if (itemPosition != state.itemCount - 1) {
            // innerLeft is always 0, so the gap between neighbours is innerRight alone.
            outRect.right = innerRight
        } else {
            outRect.right = edgeRight
        }

        // Left Spacing
        if (itemPosition == 0) {
            outRect.left = edgeLeft
        } else {
            outRect.left = innerLeft
        }
    }
}

package app.ui.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PaddingDecoration(
    private val bottomPadding: Int = 0,
    private val topPadding: Int = 0,
    paddingStart: Int = 0,
    paddingEnd: Int = 0
) : RecyclerView.ItemDecoration() {
    // Left and right are zero by default
    private val leftPadding = paddingStart
    private val rightPadding = paddingEnd
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        outRect.left = leftPadding
        outRect.right = rightPadding
        // This value is overwritten below, so only the last item keeps bottom padding.
        outRect.bottom = bottomPadding
        // The first item alone gets top padding. Other items, including a view with no adapter
        // position, get 0.
        if (parent.getChildAdapterPosition(view) == 0) {
            // add top margin first item to make it visible
            outRect.top = topPadding
        } else {
            // set 0 to top for other items
            outRect.top = 0
        }
        // Bottom padding only for the last item
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.bottom = bottomPadding
        } else {
            outRect.bottom = 0
        }
    }
}

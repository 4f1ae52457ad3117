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

    /** Top and bottom space of every item; only set by the four-value form. */
    private var topSpace: Int = 0
    private var bottomSpace: Int = 0
    private var hasRowSpacing = false

    /** The list's orientation as given by the four-value form (RecyclerView.HORIZONTAL/VERTICAL). */
    var orientation: Int = RecyclerView.HORIZONTAL
        private set

    /**
     * Right space after every item but the last, plus top and bottom space around every item.
     */
    constructor(rightSpaceInPx: Int, bottomSpaceInPx: Int, topSpaceInPx: Int, orientation: Int) :
        this(rightSpaceInPx, 0, 0) {
        topSpace = topSpaceInPx
        bottomSpace = bottomSpaceInPx
        hasRowSpacing = true
        this.orientation = orientation
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasRowSpacing) {
            outRect.top = topSpace
            outRect.bottom = bottomSpace
        }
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

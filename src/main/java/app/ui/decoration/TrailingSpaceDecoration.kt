/*
 * Puts a fixed right gap after each item except the last, whose right offset is zero.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class TrailingSpaceDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The last item is found by comparing the adapter position with the state's current item
        // count.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.right = 0
        } else {
            outRect.right = spacing
        }
    }
}

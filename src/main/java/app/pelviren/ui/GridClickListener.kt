/*
 * Click listener for one grid cell that forwards its fixed position and QuestionGrid item to the
 * IndexedObjectListener's onItemClick, whatever value mode holds.
 */
package app.pelviren.ui

import android.view.View
import app.listener.IndexedObjectListener
import com.zentatra.medace.api.pelviren.grid.QuestionGrid

class GridClickListener(
    private val clickListener: IndexedObjectListener,
    private val grid: QuestionGrid,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> clickListener.onItemClick(position, grid)
            else -> clickListener.onItemClick(position, grid)
        }
    }
}

/*
 * Draws a page indicator for a RecyclerView as a centered row of short rounded line segments, one
 * per adapter item, in a strip reserved below every item. getItemOffsets reserves that strip.
 * onDrawOver first paints every segment in the inactive color, then overlays the active color on
 * the segment of the first visible item, sliding it toward the next segment as that item scrolls
 * away. Both passes share one Paint whose color is set before each pass.
 */
package app.ui.decoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DotIndicatorDecoration(
    private val inactiveColor: Int , private val activeColor: Int
) : RecyclerView.ItemDecoration() {
    /**
     * Sizes are in pixels, scaled by display density. At density 2 a segment is 18 px long, gaps
     * are 24 px and the strip is 64 px tall.
     */
    private val indicatorHeight = (32 * density).toInt()
    private val indicatorItemLength = 9 * density
    private val indicatorItemPadding = 12 * density
    private val interpolator = AccelerateDecelerateInterpolator()
    companion object {
        // Density comes from the system resources rather than from the RecyclerView's context.
        private val density: Float = Resources.getSystem().displayMetrics.density
    }

    // Paint object for drawing
    private val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 8 * density
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets a bottom offset equal to the strip height, which leaves room below the
        // items for onDrawOver to draw into.
        outRect.bottom = indicatorHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter = parent.adapter
        val itemCount = adapter?.itemCount ?: 0

        // no indicator for a single item
        if (itemCount == 1) {
            return
        }

        // center horizontally, calculate width and subtract half from center
        val totalLength = itemCount * indicatorItemLength
        // coerceAtLeast stops the gap total from going negative when the adapter is empty or
        // missing.
        val paddingBetweenItems = (itemCount - 1).coerceAtLeast(0) * indicatorItemPadding
        val totalSpacing = totalLength + paddingBetweenItems
        // Three items at density 2 span 3×18 + 2×24 = 102 px, so in a 1080 px wide list the row
        // starts at 489 px.
        val indicatorStartX = (parent.width - totalSpacing) / 2f

        // draw static items (default color) at the bottom of the screen
        val indicatorPosY = parent.height - indicatorHeight / 2f
        drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount)

        // draw active item if any. it might draw over the inactive items
        val layoutManager = parent.layoutManager as LinearLayoutManager?
        val activePosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
        // A missing layout manager yields -1, the same value as NO_POSITION, so both cases stop
        // after the inactive row.
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // find offset of active item in percent
        val activeChild = layoutManager?.findViewByPosition(activePosition)
        if (activeChild != null) {
            val left = activeChild.left
            val width = activeChild.width

            // This is the fraction of the active child scrolled past the left edge, before easing;
            // a left of -270 and a width of 1080 give 0.25.
            val progress = interpolator.getInterpolation(-left / width.toFloat())
            paint.color = activeColor

            val w = indicatorItemLength + indicatorItemPadding
            if (progress == 0f) {
                // draw without motion effect
                val startX = indicatorStartX + w * activePosition
                c.drawLine(
                    startX,
                    indicatorPosY,
                    startX + indicatorItemLength,
                    indicatorPosY,
                    paint
                )
            } else {
                // draw with motion effect
                val startX = (indicatorStartX + w * activePosition
                        + indicatorItemLength * progress)
                // Once progress passes 0.95, the shrinking rest of the current segment is no
                // longer drawn.
                if (progress < 0.95) {
                    c.drawLine(startX, indicatorPosY, indicatorStartX + w * activePosition + indicatorItemLength, indicatorPosY, paint)
                }
                if (activePosition < itemCount - 1) {
                    // The next segment grows from its own start by length × progress, and it is
                    // drawn only when that length exceeds 15 px and a next item exists.
                    if (indicatorItemLength * progress > 15f) {
                        c.drawLine(indicatorStartX + w * (activePosition + 1), indicatorPosY, indicatorStartX + w * (activePosition + 1) + indicatorItemLength * progress, indicatorPosY, paint)
                    }
                }
            }
        }
    }
    private fun drawInactiveDots(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
        paint.color = inactiveColor
        // width of item indicator including padding
        val itemWidth = indicatorItemLength + indicatorItemPadding
        var start = indicatorStartX
        for (i in 0..<itemCount) {
            // draw the line for every item
            c.drawLine(start, indicatorPosY, start + indicatorItemLength, indicatorPosY, paint)
            start += itemWidth
        }
    }
}

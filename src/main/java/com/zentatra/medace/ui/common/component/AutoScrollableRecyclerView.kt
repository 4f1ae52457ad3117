package com.zentatra.medace.ui.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.transition.AutoScrollHandler

/**
 * A horizontal carousel that moves to its next item every [interval] milliseconds once
 * [startAutoScroll] is called, and back to the first item after the last. A touch pauses it until
 * the finger is lifted; leaving the window stops it.
 */
class AutoScrollableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var interval: Long = 3000L

    private var autoScroll = false
    private var currentPosition = 0
    private val scrollHandler by lazy { AutoScrollHandler(this) }

    fun startAutoScroll() {
        autoScroll = true
        scheduleNext()
    }

    fun stopAutoScroll() {
        autoScroll = false
        scrollHandler.removeMessages(SCROLL_WHAT)
    }

    /** Moves to the next item (the first after the last) and queues the following move. */
    fun scrollToNextItem() {
        val count = adapter?.itemCount ?: 0
        if (!autoScroll || count <= 1) return
        currentPosition = (currentPosition + 1) % count
        smoothScrollToPosition(currentPosition)
        scheduleNext()
    }

    private fun scheduleNext() {
        scrollHandler.removeMessages(SCROLL_WHAT)
        if (autoScroll) scrollHandler.sendEmptyMessageDelayed(SCROLL_WHAT, interval)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> scrollHandler.removeMessages(SCROLL_WHAT)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scheduleNext()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) {
            val manager = layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
            manager?.findFirstCompletelyVisibleItemPosition()?.takeIf { it >= 0 }?.let { currentPosition = it }
        }
    }

    override fun onDetachedFromWindow() {
        scrollHandler.removeMessages(SCROLL_WHAT)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val SCROLL_WHAT = 0
    }
}

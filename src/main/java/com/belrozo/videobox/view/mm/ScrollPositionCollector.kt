package com.belrozo.videobox.view.mm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the fragment so each emitted highlight position scrolls its recycler view.
 */
internal class ScrollPositionCollector(private val fragment: MMRemindersFragment) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Negative positions mean there is nothing to scroll to.
        if (value >= 0) {
            fragment.binding!!.recyclerView.smoothScrollToPosition(value)
        }
    }
}

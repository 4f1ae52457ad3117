// Stand-in for an R8-merged class placed in this package (not a material class): a RecyclerView
// adapter observer that runs [onChanged] (kind 1: the page indicator refresh) on every change.
package com.google.android.material.tabs

import androidx.recyclerview.widget.RecyclerView

class l_2(private val onChanged: () -> Any?, private val kind: Int) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        onChanged.invoke()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        onChanged.invoke()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        onChanged.invoke()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        onChanged.invoke()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        onChanged.invoke()
    }
}

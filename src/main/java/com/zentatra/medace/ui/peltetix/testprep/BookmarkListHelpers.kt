package com.zentatra.medace.ui.peltetix.testprep

import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.ItemListAdapter

// List helpers of the TP bookmark screen's paging.

/** Shows the first row (after a first page replaced the list). */
fun RecyclerView.scrollToTop() = scrollToPosition(0)

/** Appends a further page to the list. */
fun ItemListAdapter.addList(items: List<Any?>?) {
    if (items.isNullOrEmpty()) return
    submitList(currentList + items.filterNotNull())
}

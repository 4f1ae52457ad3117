/*
 * Debounces SearchView input. It reports typed text only after 2000 ms with no further change, and
 * reports submitted text at once. It observes the given lifecycle so a pending report is cancelled
 * when the lifecycle is destroyed.
 */
package com.zentatra.medace.utils

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncingQueryTextListener(
    lifecycle: Lifecycle,
    val onQuery: (text: String?, isSubmitted: Boolean) -> Unit
) : SearchView.OnQueryTextListener, DefaultLifecycleObserver {

    val debounceMillis = 2000L
    /**
     * Launching on Dispatchers.Main runs onQuery on the main thread.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    var searchJob: Job? = null

    init {
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        searchJob?.cancel()
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Cancelling the pending job restarts the wait: if "ab" is followed by "abc" within 2 s,
        // only "abc" is reported.
        searchJob?.cancel()
        searchJob = scope.launch {
            // Report the text only once typing has paused
            delay(debounceMillis)
            onQuery(newText, false)
        }
        // Returning false leaves SearchView's default handling in place.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Cancelling here stops a pending change report from firing after the submit.
        searchJob?.cancel()
        onQuery(query, true)
        return false
    }
}

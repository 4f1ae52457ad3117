/*
 * Waits debounceMillis, then passes a non-null query to onQuery with false; a null query is
 * ignored.
 */
package api2

import com.zentatra.medace.utils.DebouncingQueryTextListener
import kotlinx.coroutines.delay

suspend fun DebouncingQueryTextListener.debouncedQuery(q: String?) {
    if (q != null) {
        delay(debounceMillis)
        onQuery(q, false)
    }
}

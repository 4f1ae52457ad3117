/*
 * Suspends until the LiveData emits, casts that first value to T and returns it. The observer is
 * removed in finally, also on cancellation. observeForever must be called on the main thread.
 */
package api2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CompletableDeferred

suspend inline fun <reified T : Any?> LiveData<*>.observeForeverCoroutine() : T {
    val result = CompletableDeferred<T>()
    val observer = object : Observer<Any?> {
        override fun onChanged(value: Any?) {
            if(value == null)  {
                value as T //Rethrow cast exception if contract isn't holded
                result.complete(value)
            } else {
                result.complete(value as T)
            }
        }
    }
    return try {
        observeForever(observer)
        result.await()
    } finally {
        removeObserver(observer)
    }
}

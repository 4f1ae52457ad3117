package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Each value of this LiveData starts the LiveData [loader] gives for it (a request); the result
 * follows only the latest one.
 */
fun <T, R> LiveData<T>.factory(loader: (T) -> LiveData<R>): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()
    var current: LiveData<R>? = null
    result.addSource(this) { value ->
        current?.let { result.removeSource(it) }
        val next = loader(value)
        current = next
        result.addSource(next) { result.value = it }
    }
    return result
}

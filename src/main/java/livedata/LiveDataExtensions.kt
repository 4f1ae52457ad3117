package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * LiveData helpers of the test-prep home.
 */
object LiveDataExtensions {
    /**
     * For every value of [source], [loader] starts a request and the result follows that request's
     * LiveData; a newer value drops the older request (like switchMap). A loader that returns null
     * clears nothing and starts nothing.
     */
    @JvmStatic
    fun transform(source: LiveData<*>, loader: (Any?) -> LiveData<*>?): MediatorLiveData<Any> {
        val result = MediatorLiveData<Any>()
        var current: LiveData<*>? = null
        result.addSource(source) { value ->
            val next = loader(value)
            if (next === current) return@addSource
            current?.let { result.removeSource(it) }
            current = next
            next?.let { live -> result.addSource(live) { result.value = it } }
        }
        return result
    }
}

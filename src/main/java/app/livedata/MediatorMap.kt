package app.livedata

import androidx.lifecycle.MediatorLiveData

/**
 * Each value of this LiveData passed through [transform], as a new MediatorLiveData.
 */
fun MediatorLiveData<Any?>.map(transform: (Any?) -> Any?): MediatorLiveData<Any?> {
    val result = MediatorLiveData<Any?>()
    result.addSource(this) { result.value = transform(it) }
    return result
}

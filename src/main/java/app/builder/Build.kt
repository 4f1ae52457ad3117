package app.builder

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData

/**
 * Runs one API call as LiveData (loading, then the result as a Resource) while it is observed.
 */
fun build(call: suspend () -> Any?): MediatorLiveData<Any?> {
    val result = MediatorLiveData<Any?>()
    result.addSource(network.FlowBuilder.build(call).asLiveData()) { result.value = it }
    return result
}

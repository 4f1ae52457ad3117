package app.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Stands in for merged library statics under a readable name, kept for the subscription repository
 * (left as it is) and a Java caller whose function does not fit switchMap's generic types:
 * asLiveData(flow, transform) = kotlinx.coroutines.flow map with a plain Function1, then
 * androidx.lifecycle asLiveData; map(liveData, function) = androidx.lifecycle switchMap (the
 * function returns the LiveData to follow).
 */
object CoroutineLiveData {

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun map(source: LiveData<*>, function: Function1<*, *>): LiveData<Any?> =
        (source as LiveData<Any?>).switchMap { (function as (Any?) -> Any?)(it) as LiveData<Any?> }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmName("asLiveDataFunction1")
    fun asLiveData(flow: Flow<*>, transform: Function1<*, *>): LiveData<Any?> =
        (flow as Flow<Any?>).map { (transform as (Any?) -> Any?)(it) }.asLiveData()
}

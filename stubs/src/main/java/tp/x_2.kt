package tp

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Stands in for merged library statics: j0(flow, transform) = kotlinx.coroutines.flow map with a
 * suspend transform, then androidx.lifecycle asLiveData. The transform may be a Kotlin suspend
 * (T) -> R, a Function2 over (value, Continuation), or a plain Function1.
 * g0(size) = Coil's Size.isOriginal on shellb's decode-size stand-in (app/render/TaskDispatcher.kt).
 */
object x_2 {

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun j0(flow: Flow<*>, transform: suspend (Nothing) -> Any?): LiveData<Any?> =
        (flow as Flow<Any?>).map(transform as suspend (Any?) -> Any?).asLiveData()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmName("j0Function")
    fun j0(flow: Flow<*>, transform: Function2<*, *, *>): LiveData<Any?> =
        (flow as Flow<Any?>).map(transform as suspend (Any?) -> Any?).asLiveData()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmName("j0Function1")
    fun j0(flow: Flow<*>, transform: Function1<*, *>): LiveData<Any?> =
        (flow as Flow<Any?>).map { (transform as (Any?) -> Any?)(it) }.asLiveData()

    @JvmStatic
    fun g0(size: s4.DecodeSize): Boolean = size.isOriginal
}

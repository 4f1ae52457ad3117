package app.coroutines

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Stands in for merged library statics under a readable name:
 * map/fromFlow/asLiveData(flow, transform) = kotlinx.coroutines.flow map, then androidx.lifecycle
 * asLiveData (transform: a suspend (T) -> R, a Function2 over (value, Continuation), or a plain
 * Function1); map(liveData, function) = androidx.lifecycle switchMap (the function returns the
 * LiveData to follow); query(db, statement) = Room DBUtil.query without copying or cancellation.
 */
object CoroutineLiveData {

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun map(flow: Flow<*>, transform: suspend (Nothing) -> Any?): LiveData<Any?> =
        (flow as Flow<Any?>).map(transform as suspend (Any?) -> Any?).asLiveData()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmName("mapFunction2")
    fun map(flow: Flow<*>, transform: Function2<*, *, *>): LiveData<Any?> =
        (flow as Flow<Any?>).map(transform as suspend (Any?) -> Any?).asLiveData()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmName("mapFunction1")
    fun map(flow: Flow<*>, transform: Function1<*, *>): LiveData<Any?> =
        (flow as Flow<Any?>).map { (transform as (Any?) -> Any?)(it) }.asLiveData()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun map(source: LiveData<*>, function: Function1<*, *>): LiveData<Any?> =
        (source as LiveData<Any?>).switchMap { (function as (Any?) -> Any?)(it) as LiveData<Any?> }

    @JvmStatic
    fun fromFlow(flow: Flow<*>, transform: suspend (Nothing) -> Any?): LiveData<Any?> = map(flow, transform)

    @JvmStatic
    @JvmName("fromFlowFunction2")
    fun fromFlow(flow: Flow<*>, transform: Function2<*, *, *>): LiveData<Any?> = map(flow, transform)

    @JvmStatic
    @JvmName("fromFlowFunction1")
    fun fromFlow(flow: Flow<*>, transform: Function1<*, *>): LiveData<Any?> = map(flow, transform)

    @JvmStatic
    fun asLiveData(flow: Flow<*>, transform: suspend (Nothing) -> Any?): LiveData<Any?> = map(flow, transform)

    @JvmStatic
    @JvmName("asLiveDataFunction2")
    fun asLiveData(flow: Flow<*>, transform: Function2<*, *, *>): LiveData<Any?> = map(flow, transform)

    @JvmStatic
    @JvmName("asLiveDataFunction1")
    fun asLiveData(flow: Flow<*>, transform: Function1<*, *>): LiveData<Any?> = map(flow, transform)

    @JvmStatic
    fun query(db: RoomDatabase, statement: SupportSQLiteQuery): Cursor =
        androidx.room.util.query(db, statement, false, null)
}

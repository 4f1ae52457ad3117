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
 * Stands in for the same merged library statics as tp.x_2, under this package name:
 * j0(flow, transform) = kotlinx.coroutines.flow map, then androidx.lifecycle asLiveData
 * (transform: suspend (T) -> R, Function2 over (value, Continuation), or Function1);
 * H0(source, function) = androidx.lifecycle switchMap; s0(db, query) = Room
 * query(db, query, false, null).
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
    fun <X, Y> H0(source: LiveData<X>, function: (X) -> LiveData<Y>?): LiveData<Y> = source.switchMap(function)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmName("H0Function")
    fun H0(source: LiveData<*>, function: Function1<*, *>): LiveData<Any?> =
        (source as LiveData<Any?>).switchMap { (function as (Any?) -> Any?)(it) as LiveData<Any?>? }

    @JvmStatic
    fun s0(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = androidx.room.util.query(db, query, false, null)
}

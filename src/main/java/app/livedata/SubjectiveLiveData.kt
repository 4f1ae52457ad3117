package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

/**
 * Each value of this LiveData starts the request [request] returns (a LiveData); observers follow
 * the latest request only.
 */
@Suppress("UNCHECKED_CAST")
fun <X> LiveData<X>.transform(request: (Any?) -> Any?): LiveData<Any?> =
    switchMap { value -> request(value) as LiveData<Any?> }

/**
 * Each value of this LiveData is handed to [mapper] and the result is published.
 */
fun <X> LiveData<X>.mapData(mapper: (Any?) -> Any?): LiveData<Any?> = map { value -> mapper(value) }

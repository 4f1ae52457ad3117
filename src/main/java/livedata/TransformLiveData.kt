package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap

/**
 * For every value of [source], [request] starts a call (it returns a LiveData) and the result
 * follows that call; a newer value drops the older call.
 */
@Suppress("UNCHECKED_CAST")
fun transformLiveData(source: LiveData<*>, request: (Any?) -> Any?): LiveData<Any?> =
    (source as LiveData<Any?>).switchMap { request(it) as LiveData<Any?> }

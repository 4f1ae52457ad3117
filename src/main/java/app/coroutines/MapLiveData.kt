package app.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap

/**
 * Each value of [source] starts the LiveData [loader] returns for it (a request); only the
 * latest one is followed.
 */
@Suppress("UNCHECKED_CAST")
fun mapLiveData(source: LiveData<*>, loader: (Any?) -> Any?): LiveData<Any?> =
    (source as LiveData<Any?>).switchMap { loader(it) as LiveData<Any?> }

package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap

/** Each value starts the request [loader] makes of it (a LiveData); only the latest is followed. */
fun <T> LiveData<T>.toCoroutine(loader: (T) -> LiveData<Any?>): LiveData<Any?> = switchMap(loader)

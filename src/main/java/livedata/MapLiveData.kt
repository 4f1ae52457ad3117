package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/** Each value of this LiveData passed through [transform] (while observed). */
fun <T, R> LiveData<T>.mapLiveData(transform: (T) -> R): LiveData<R> = map(transform)

/** Each value of [source] passed through [transform] (while observed). */
@JvmName("mapLiveDataOf")
fun <T, R> mapLiveData(source: LiveData<T>, transform: (T) -> R): LiveData<R> = source.map(transform)

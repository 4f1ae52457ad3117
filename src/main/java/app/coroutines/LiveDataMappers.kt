package app.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Turns flows into LiveData for the view models.
 */
object LiveDataMappers {
    /** Each value of [flow], passed through [mapper], while the LiveData is observed. */
    @JvmStatic
    fun <T, R> mapFlow(flow: Flow<T>, mapper: (T) -> R): LiveData<R> =
        flow.map { mapper(it) }.asLiveData()
}

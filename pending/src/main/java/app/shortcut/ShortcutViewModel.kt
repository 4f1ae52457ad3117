package app.shortcut

import androidx.lifecycle.MediatorLiveData
import api2.RequestHeadersProvider
import app.di.holder.CreateShortCutContinuation
import app.di.holder.FetchShortcutsContinuation
import app.di.holder.GetTpUsersContinuation
import app.di.holder.ServiceHolder
import app.fetch.ShouldFetch
import app.livedata.map
import app.render.TaskDispatcher
import com.zentatra.medace.api.tpCreateShortCut.CreateDeleteShortCutRequest
import network.continuation.NetworkBoundResource
import network.continuation.ResponseBodyMapper

class ShortcutViewModel(val repository:ServiceHolder,val apiUtils: RequestHeadersProvider) {

    fun createShortCut(inputModel: CreateDeleteShortCutRequest): MediatorLiveData<Any?>
    {
        return app.builder.build(
            CreateShortCutContinuation(
                repository,
                headers = apiUtils.getJsonHeaders(),
                inputModel,
                null
            )
        ).map {
            it
        }
    }

    fun getShortcuts(shouldFetch: Boolean): MediatorLiveData<Any?> {
        val source = NetworkBoundResource(
            GetTpUsersContinuation(repository, null),
            ShouldFetch(shouldFetch, 1),
            TaskDispatcher(repository, 3),
            FetchShortcutsContinuation(repository, headers = apiUtils.getJsonHeaders(), null),
            ResponseBodyMapper(null),
            null
        ).liveData
        // Pass a value on only when it differs from the last one emitted
        val distinct = MediatorLiveData<Any?>()
        var firstTime = true
        // If the source already holds a value, seed it here so the repeat the source delivers on
        // attach equals the held value and is dropped.
        if (source.isInitialized) {
            distinct.value = source.value
            firstTime = false
        }
        distinct.addSource(source) { value ->
            val previous = distinct.value
            // The first value always passes, even null. After that, null after null is dropped,
            // null after a value passes, and a non-null value passes only when it is not equal to
            // the held one.
            if (firstTime || (previous == null && value != null) || (previous != null && previous != value)) {
                firstTime = false
                distinct.value = value
            }
        }
        return distinct.map {
            it
        }
    }
}

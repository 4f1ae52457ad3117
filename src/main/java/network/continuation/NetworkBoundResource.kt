package network.continuation

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.zentatra.medace.api.ApiEmptyResponse
import com.zentatra.medace.api.ApiErrorResponse
import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.ApiSuccessResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import data.resource.Resource
import data.resource.ResultStatus
import util.error
import util.success

/**
 * An implementation of [LiveData] that uses the Kotlin LiveData builder
 * and handles everything related to the database and network during init.
 *
 * When [NetworkBoundResource] is created, it emits a loading state and reads data from the database.
 * It checks [shouldFetch] to determine if it should fetch latest data from network.
 *
 * If it determines that it should fetch, it fetches from network and writes result in the database,
 * then emits the data loaded from the database.
 *
 * If it doesn't fetch from network, it returns database result directly.
 *
 * @param saveResult A suspend closure which is called to store the response from network request
 * into the database.
 *
 * @param shouldFetch A closure returns a boolean indicating if the data in the databased needs
 * to be refreshed from the network.
 *
 * @param loadFromDb A closure returning a [LiveData] which emits the cached data from the database.
 *
 * @param createCall A suspend closure responsible for executing the network request.
 *
 * @param processResponse A closure for processing the response returned from the network request
 * before being persisted in the database.
 *
 * @param onFetchFailed (Optional) A closure invoked if the network request fails.
 */

class NetworkBoundResource<ResultType, RequestType>(
    private val saveResult: suspend (ResultType) -> Unit,
    private val shouldFetch: (ResultType?) -> Boolean,
    private val loadFromDb: () -> LiveData<ResultType>,
    private val createCall: suspend () -> ApiResponse<RequestType>,
    private val processResponse: suspend (ApiSuccessResponse<RequestType>) -> ResultType,
    private val onFetchFailed: ((ApiResponse<RequestType>) -> Unit)?,
) {

    /**
     * A [LiveData] instance that  only starts processing on [liveData] builder's coroutine.
     */
    val result: LiveData<Resource<ResultType>> = liveData(timeoutInMs = 5000) {
        // Prevents setting the value to LOADING when the data is already a success.
        if (latestValue?.status != ResultStatus.SUCCESS) {
            // For cases where we got an error earlier and want to retry, we want to reset the loading status,
            // but we need to make sure that we don't change the data value if we already have one.
            emit(Resource(ResultStatus.LOADING, data = latestValue?.data, message = null))
        }

        // Get data from local database
        val dbSource = loadFromDb()

        // Reads the cached value on the main thread.
        val dbValue = withContext(Dispatchers.Main) { dbSource.value }

        // dbValue is a one-off snapshot of dbSource.value, so null here means no value had been
        // set yet, not necessarily an empty table. A null snapshot always fetches without calling
        // shouldFetch, so shouldFetch only ever receives a non-null value from this call.
        if (dbValue == null || shouldFetch(dbValue)) {
            // Fetch from Network
            fetchAndEmit(dbSource, this)
        } else {
            // Load from Local database
            emitSource(dbSource.map { Resource(ResultStatus.SUCCESS, data = it, message = null) })
        }
    }

    /**
     * Determines what type of [Resource] to emit based on the result of the network request.
     * @param dbSource A [LiveData] instance for fetching data from local database.
     * @param emitter A [LiveDataScope] for emitting cache data or appropriate [Resource]
     */
    protected suspend fun fetchAndEmit(
        dbSource: LiveData<ResultType>,
        emitter: LiveDataScope<Resource<ResultType>>
    ) {
        // Emits the cached data in a loading state while the network request runs.
        val loadingSource = emitter.emitSource(
            dbSource.map { Resource(ResultStatus.LOADING, data = it, message = null) }
        )

        // Executes network call which fetches the data on the calling thread.
        when (val response = callApi()) {
            is ApiSuccessResponse -> {
                // Processes the response.
                val processedResponse = processResponse(response)

                // Stops emitting the loading state before the database is written.
                loadingSource.dispose()

                // Persists the response in the local database.
                saveResult(processedResponse)

                // Emits data from the database that was just written.
                emitter.emitSource(
                    loadFromDb().map { Resource(ResultStatus.SUCCESS, data = it, message = null) }
                )
            }
            is ApiEmptyResponse -> {
                // If Response is empty, we emit the success [Resource.success] with null data.
                emitter.emit(success(data = null, code = response.code))
            }
            is ApiErrorResponse -> {
                // Calls optional closure
                onFetchFailed?.invoke(response)

                // Emits an [Resource.error] state for each cache update when the network request fails.
                emitter.emitSource(
                    dbSource.map {
                        // Every dbSource emission, including the first, is mapped to the same
                        // error carrying the cached value as data, and the error is re-emitted
                        // on each database change while this source stays attached.
                        return@map error(
                            message = response.errorMessage,
                            data = it,
                            ex = response.ex,
                            code = response.code
                        )
                    }
                )
            }
        }
    }

    /**
     * Makes the network request and catches any errors.
     */
    suspend fun callApi(): ApiResponse<RequestType> = try {
        // createCall runs inside the liveData builder coroutine. Cancellation, such as when the
        // block is stopped after the 5000 ms timeout with no active observers, must propagate so
        // the builder can cancel and later restart the block. Swallowing it would leave the block
        // running.
        createCall()
    } catch (e: CancellationException) {
        // It is important to rethrow the CancellationException
        // to propagate cancellation signal up the coroutine tree.
        throw e
    } catch (t: Throwable) {
        // Any other Throwable, Errors included, becomes an ApiResponse here. fetchAndEmit
        // therefore always branches on a response and never sees an exception from the call.
        ApiResponse.create<RequestType>(t)
    }
}

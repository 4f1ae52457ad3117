package network.continuation

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.zentatra.medace.api.ApiEmptyResponse
import com.zentatra.medace.api.ApiErrorResponse
import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.ApiSuccessResponse
import kotlinx.coroutines.CancellationException
import data.resource.Resource
import data.resource.ResultStatus
import util.error
import util.success

/**
 * An implementation of [LiveData] that uses the Kotlin LiveData builder
 * and handles everything related to the network during init.
 *
 * When [NetworkOnlyResource] is created, it emits a loading state with the existing value, then
 * fetches new data from the network and emits the result to Observables.
 *
 * @param createCall A suspend closure responsible for executing the network request.
 *
 * @param processResponse A closure for processing the response returned from the network request.
 *
 * @param onFetchFailed (Optional) A closure invoked if the network request fails.
 */

class NetworkOnlyResource<ResultType, RequestType> constructor(
    private val createCall: suspend () -> ApiResponse<RequestType>,
    private val processResponse: suspend (ApiSuccessResponse<RequestType>) -> ResultType,
    private val onFetchFailed: ((ApiResponse<RequestType>) -> Unit)?,
) {

    /**
     * A [LiveData] instance that  only starts processing on [liveData] builder's coroutine.
     */
    val result: LiveData<Resource<ResultType>> = liveData(timeoutInMs = 5000) {
        // For cases where we got an error earlier and want to retry, we want to reset the loading status.
        emit(Resource(ResultStatus.LOADING, data = latestValue?.data, message = null))

        // Executes network request and fetches latest data from server.
        fetchAndEmit(this)
    }

    /**
     * Determines what type of [Resource] to emit based on the result of the network request.
     * @param emitter A [LiveDataScope] for emitting cache data or appropriate [Resource]
     */
    protected suspend fun fetchAndEmit(emitter: LiveDataScope<Resource<ResultType>>) {
        // Executes network call which fetches the data on the calling thread
        when (val response = callApi()) {
            is ApiSuccessResponse -> {
                // Emits the success state with the fetched data.
                emitter.emit(success(data = processResponse(response), code = response.code))
            }
            is ApiEmptyResponse -> {
                // If Response is empty, we emit the success [Resource.success]with null data.
                emitter.emit(success(data = null, code = response.code))
            }
            is ApiErrorResponse -> {
                // Calls the optional closure
                onFetchFailed?.invoke(response)

                // Emits the error state with the error.
                emitter.emit(
                    error(
                        message = response.errorMessage,
                        data = null,
                        ex = response.ex,
                        code = response.code
                    )
                )
            }
        }
    }

    /**
     * Makes the network request and catches any errors.
     */
    suspend fun callApi(): ApiResponse<RequestType> = try {
        // This runs in the liveData builder coroutine. When the block is cancelled, for example
        // after 5000 ms with no active observers, cancellation is rethrown below so the builder
        // can restart the block later. A restart emits LOADING again, carrying the last value's
        // data.
        createCall()
    } catch (e: CancellationException) {
        // It is important to rethrow the CancellationException
        // to propagate cancellation signal up the coroutine tree.
        throw e
    } catch (t: Throwable) {
        // Any other Throwable, Errors included, is converted by ApiResponse.create. The when in
        // fetchAndEmit then handles it like a server response, so onFetchFailed and the error emit
        // can also run for exceptions thrown locally inside createCall.
        ApiResponse.create<RequestType>(t)
    }
}

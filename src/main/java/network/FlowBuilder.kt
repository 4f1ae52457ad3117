package network

import com.zentatra.medace.api.ApiEmptyResponse
import com.zentatra.medace.api.ApiErrorResponse
import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.ApiSuccessResponse
import data.resource.Resource
import data.resource.ResultStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import util.error
import util.success

/**
 * Turns one API call into a flow of Resource: LOADING first, then SUCCESS with the body (null for
 * an empty response) or ERROR with the server's message, code and any exception. The call is any
 * suspending block (the *Call classes of auth, app.home, course ...); a result that is not an
 * ApiResponse is passed on as a success.
 */
object FlowBuilder {

    @JvmStatic
    fun build(call: suspend () -> Any?): Flow<Resource<Any?>> = flow {
        emit(Resource(ResultStatus.LOADING, null))
        emit(toResource(runCall(call)))
    }

    /**
     * The same flow under the name the bookmark and subscription repositories use.
     */
    @JvmStatic
    fun resultFlow(call: suspend () -> Any?): Flow<Resource<Any?>> = build(call)

    @JvmStatic
    fun apiFlow(call: suspend () -> Any?): Flow<Resource<Any?>> = build(call)

    @JvmStatic
    fun asFlow(call: suspend () -> Any?): Flow<Resource<Any?>> = build(call)

    @JvmStatic
    fun create(call: suspend () -> Any?): Flow<Resource<Any?>> = build(call)

    private suspend fun runCall(call: suspend () -> Any?): Any? = try {
        call()
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        ApiResponse.create<Any?>(t)
    }

    /**
     * The Resource for one call result.
     */
    @JvmStatic
    fun toResource(result: Any?): Resource<Any?> = when (result) {
        is ApiSuccessResponse<*> -> success(result.body, result.code)
        is ApiEmptyResponse<*> -> success(null, result.code)
        is ApiErrorResponse<*> -> error(result.errorMessage, null, result.ex, result.code)
        is retrofit2.Response<*> ->
            if (result.isSuccessful) success(result.body(), result.code())
            else error(result.message(), null, null, result.code())
        else -> success(result, 200)
    }
}

/*
 * Wraps a Call<Any> so that callers receive Call<ApiResponse<Any>>. Cancellation, the request, the
 * timeout and the execution state pass straight through to the wrapped call. Enqueue and execute
 * convert outcomes into a successful Response carrying an ApiResponse. Clone wraps a clone of the
 * wrapped call, so the copy can run separately.
 */
package api

import com.zentatra.medace.api.ApiResponse
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okio.Timeout
import java.io.IOException

internal class CallDelegate(
    private val delegate: Call<Any>
) : Call<ApiResponse<Any>> {
    override fun clone(): Call<ApiResponse<Any>> {
        return CallDelegate(delegate.clone())
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun enqueue(callback: Callback<ApiResponse<Any>>) {
        // Passing this rather than the raw call means the callback sees the wrapper it was
        // enqueued on.
        delegate.enqueue(ApiResponseCallback(callback, this))
    }

    /**
     * Runs the wrapped call on this thread; the outcome, failure included, comes back wrapped as
     * an ApiResponse like enqueue delivers it.
     */
    override fun execute(): Response<ApiResponse<Any>> {
        val apiResponse: ApiResponse<Any> = try {
            ApiResponse.create(delegate.execute())
        } catch (e: IOException) {
            ApiResponse.create(e)
        }
        return Response.success(apiResponse)
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun timeout(): Timeout = delegate.timeout()
}

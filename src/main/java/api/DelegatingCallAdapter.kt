/*
 * Retrofit adapter that reports the given response type and wraps the call produced by the
 * delegate adapter in a CallDelegate, so results arrive as ApiResponse.
 */
package api

import com.zentatra.medace.api.ApiResponse
import retrofit2.Call
import retrofit2.CallAdapter

import java.lang.reflect.Type

internal class DelegatingCallAdapter(
    private val responseType: Type,
    val delegate: CallAdapter<Any, *>
) : CallAdapter<Any, Call<ApiResponse<Any>>> {
    override fun responseType(): Type {
        return responseType
    }

    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<Any>): Call<ApiResponse<Any>> {
        return CallDelegate(delegate.adapt(call) as Call<Any>)
    }
}

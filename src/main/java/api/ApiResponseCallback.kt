/*
 * Adapts a raw Retrofit callback to one expecting ApiResponse, reporting every outcome against
 * delegateCall instead of the original call.
 */
package api

import com.zentatra.medace.api.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ApiResponseCallback(
    private val delegate: Callback<ApiResponse<Any>>,
    private val delegateCall: CallDelegate
) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        delegate.onResponse(delegateCall, Response.success(ApiResponse.create(response)))
    }

    override fun onFailure(call: Call<Any>, error: Throwable) {
        // Failures also go to onResponse as a successful Response, so the delegate's onFailure is
        // never called from here.
        delegate.onResponse(delegateCall, Response.success(ApiResponse.create<Any>(error)))
    }
}

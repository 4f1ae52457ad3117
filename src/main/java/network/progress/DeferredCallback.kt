package network.progress

import app.network.adapter.RxCallAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Completes a CancellingCallDeferred from its call: kind 0 with the body of a successful response (an HTTP error
 * fails it), any other kind with the response itself.
 */
class DeferredCallback(val kind: Int, val adapter: RxCallAdapter, val deferred: CancellingCallDeferred) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (kind == 0) {
            if (response.isSuccessful) {
                deferred.complete(response.body())
            } else {
                deferred.completeExceptionally(HttpException(response))
            }
        } else {
            deferred.complete(response)
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        deferred.completeExceptionally(t)
    }
}

/*
 * Retrofit callback that completes a CompletableDeferred from a call's outcome. Kind 0 yields the
 * body and turns unsuccessful statuses into HttpException; any other kind yields the whole
 * Response whatever its status. Transport failures complete the deferred exceptionally for every
 * kind.
 */
package app.network.adapter

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

private class ContinuationCallback(
    private val deferred: CompletableDeferred<Any>,
    private val kind: Int
) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (kind) {
            // Completes with the body, or fails on an unsuccessful response.
            0 -> if (response.isSuccessful) {
                // A successful response with a null body throws NullPointerException here instead
                // of completing the deferred.
                deferred.complete(response.body()!!)
            } else {
                deferred.completeExceptionally(HttpException(response))
            }
            // Completes with the whole response.
            else -> deferred.complete(response)
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (kind) {
            0 -> deferred.completeExceptionally(t)
            else -> deferred.completeExceptionally(t)
        }
    }
}

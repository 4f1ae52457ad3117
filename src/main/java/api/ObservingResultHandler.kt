package api

import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.zentatra.medace.api.ServerError
import data.resource.Resource
import data.resource.ResultStatus

/**
 * Observes the result of an API call (a Resource, or the OnceValue wrapping one, which is read
 * only once) and hands it on by state: onLoading, onSuccess with the data, or onError with the
 * server's error (parsed from the error body when it is the server's JSON error), the data, the
 * HTTP code and any exception. tag names the call; handler supplies the progress view.
 */
abstract class ObservingResultHandler<T>(
    val tag: String?,
    private val viewProvider: ViewProvider
) : Observer<Any?> {

    /**
     * This handler as the observer callers hand to LiveData.observe.
     */
    val observer: Observer<Any?> get() = this

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        val resource = when (value) {
            is OnceValue<*> -> value.take() as? Resource<*> ?: return
            is Resource<*> -> value
            else -> return
        }
        val data = resource.data as T?
        when (resource.status) {
            ResultStatus.LOADING -> onLoading(data)
            ResultStatus.SUCCESS -> onSuccess(data)
            ResultStatus.ERROR -> onError(parseError(resource), data, resource.code, resource.ex)
        }
    }

    open fun onLoading(data: T?) {
    }

    open fun onSuccess(data: T?) {
    }

    open fun onError(error: ServerError?, data: T?, expected: Int?, throwable: Throwable?) {
    }

    private fun parseError(resource: Resource<*>): ServerError =
        resource.serverError() ?: ServerError(code = resource.code, errorDescription = resource.message)
}

/**
 * The server's error of a failed request (its JSON error body), or null when the body is not one;
 * the screens' showError shows its description.
 */
fun Resource<*>.serverError(): ServerError? =
    message?.takeIf { it.trimStart().startsWith("{") }?.let { runCatching { Gson().fromJson(it, ServerError::class.java) }.getOrNull() }

/*
 * Result handler that shows the handler's optional progress view while loading and hides it on
 * success or error.
 */
package api

import com.zentatra.medace.api.ServerError

import util.hide
import util.show

abstract class ErrorHandlingCallback<T>(
    tag: String?,
    private val handler: ViewProvider
) :
    ObservingResultHandler<T>(tag, handler) {
    override fun onSuccess(data: T?) {
        handler.progressView?.hide()
    }

    /**
     * All error arguments are ignored; only the progress view changes.
     */
    override fun onError(
        error: ServerError?,
        data: T?,
        expected: Int?,
        throwable: Throwable?
    ) {
        handler.progressView?.hide()
    }

    override fun onLoading(data: T?) {
        handler.progressView?.show()
    }
}

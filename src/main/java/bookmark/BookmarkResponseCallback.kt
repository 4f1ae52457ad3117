/*
 * Handles results of the bookmark create and delete calls for a WebViewBookmarkFragment, switching
 * on kind. Kind 0 treats the payload as a CreateBookmarkResponse, and any other value treats it as
 * Unit. Each outcome goes first to the ErrorHandlingCallback base with the cast payload. Errors
 * then go to fragment.showError. Successes update the fragment's stored bookmark id, refresh the
 * menu icon and send the web args back under "web_view_update".
 */
package bookmark

import api.ErrorHandlingCallback
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.bookmark.CreateBookmarkResponse
import extensions.sendResult

internal class BookmarkResponseCallback(
    private val fragment: WebViewBookmarkFragment<*>,
    private val kind: Int,
) : ErrorHandlingCallback<Any?>(null, fragment) {

    override fun onError(
        code: ServerError?,
        data: Any?,
        statusCode: Int?,
        throwable: Throwable?,
    ) {
        when (kind) {
            0 -> {
                // The message passed to showError is null when no throwable came with the error.
                super.onError(
                    code,
                    data as CreateBookmarkResponse?,
                    statusCode,
                    throwable,
                )
                fragment.showError(code, throwable?.message)
            }

            else -> {
                super.onError(
                    code,
                    data as Unit?,
                    statusCode,
                    throwable,
                )
                fragment.showError(code, throwable?.message)
            }
        }

    }

    override fun onSuccess(data: Any?) {
        val fragment = fragment
        when (kind) {
            0 -> {
                // With a null response the base still runs, but no id changes, no icon refresh
                // happens and no result is sent.
                val response = data as CreateBookmarkResponse?
                super.onSuccess(response)
                if (response != null) {
                    // If no id was stored, onBookmarkCreating runs and the response's bmkId
                    // becomes the id. If an id was already stored, it is set to null instead.
                    fragment.bookmarkState.webArgs.bookmarkId =
                        if (fragment.bookmarkState.webArgs.bookmarkId.isNullOrEmpty()) {
                            fragment.onBookmarkCreating()
                            response.bmkId
                        } else
                            null
                    // optionsMenu stays null until onCreateMenu runs, and in that case the icon
                    // refresh is skipped.
                    fragment.optionsMenu?.let { menu ->
                        val item = menu.findItem(R.id.menu_bookmark)
                        fragment.updateBookmarkIcon(item)
                    }
                    fragment.sendResult(
                        "web_view_update",
                        fragment.bookmarkState.webArgs
                    )
                }
            }

            else -> {
                super.onSuccess(data as Unit?)
                // The delete path clears the id without checking the payload, so
                // updateBookmarkIcon then picks the border drawable.
                fragment.bookmarkState.webArgs.bookmarkId = null
                fragment.optionsMenu?.let { menu ->
                    val item = menu.findItem(R.id.menu_bookmark)
                    fragment.updateBookmarkIcon(item)
                }
                fragment.sendResult(
                    "web_view_update",
                    fragment.bookmarkState.webArgs
                )
            }
        }

    }
}

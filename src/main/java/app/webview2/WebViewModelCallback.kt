/*
 * A one-argument function that sends its value to the view model's bookmark use case. kind 0
 * creates a bookmark from a CreateBookmarkRequest, and any other kind deletes a bookmark
 * identified by a String.
 */
package app.webview2

import com.zentatra.medace.api.bookmark.CreateBookmarkRequest
import com.zentatra.medace.ui.webview.WebViewModel
import kotlin.jvm.internal.Lambda

class WebViewModelCallback(
    private val viewModel: WebViewModel,
    private val kind: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {
    /**
     * A value of the wrong type for the chosen kind throws ClassCastException before the use case
     * is called.
     */
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> viewModel.bookmarkUseCase.createBookmark(value as CreateBookmarkRequest)
        else -> viewModel.bookmarkUseCase.deleteBookmark(value as String)
    }
}

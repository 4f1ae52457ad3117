package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.model.WebViewRequestModel

/**
 * Opens a session's page (OpenWebPage) in the web view screen: its url and title, with the
 * bookmark of the page when it has one. Keys as WebViewFragmentArgs reads.
 */
class OpenWebPageAction(private val page: OpenWebPage) : NavDirections {
    override val actionId: Int
        get() = R.id.open_web_page

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable(
                "webArgs",
                WebViewRequestModel(
                    page.blockId, page.courseId, page.url, page.screenTitle,
                    page.bookmarkId.ifEmpty { null }, page.type, 0, page.position, true
                )
            )
        }
}

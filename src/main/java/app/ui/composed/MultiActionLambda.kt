package app.ui.composed

import api2.AppUtils
import app.feed.Constants
import com.zentatra.medace.api.belrito.Post
import com.zentatra.medace.api.belrito.TpBookmarkRequest
import com.zentatra.medace.api.belrito.TpFeelingRequest
import com.zentatra.medace.ui.tpdashboard.TPDashBoardFragment

/**
 * The feed's (post, position, action) listener on the test-prep dashboard ([kind] 3): a like
 * toggles the post's feeling and sends it; a bookmark tap bookmarks the post or removes its
 * bookmark. The row is redrawn at once; the server's answers arrive on the dashboard's observers.
 */
class MultiActionLambda(private val fragment: TPDashBoardFragment, private val kind: Int) : (Post, Int, Int) -> Unit {
    override fun invoke(post: Post, position: Int, action: Int) {
        val viewModel = fragment.belriToViewModel
        when (action) {
            Constants.FEELING_CHANGED -> {
                post.feeling = if (post.feeling == null || post.feeling == 0) 1 else 0
                viewModel.updateFeelings(listOf(TpFeelingRequest(post.id, post.feeling)))
            }
            Constants.BOOKMARK_CHANGED -> {
                val bookmarkId = post.bmkId
                if (bookmarkId == null) {
                    val product = viewModel.prefs.getString("PRODUCT_CHOOSEN", "TP") ?: "TP"
                    viewModel.bookmark(TpBookmarkRequest(post.id, "POST", AppUtils.productCodeFor(product)))
                } else {
                    viewModel.deleteBookmark(bookmarkId)
                    post.bmkId = null
                }
            }
        }
        fragment.videoAdapter?.notifyItemChanged(position)
    }
}

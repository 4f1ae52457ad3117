/*
 * Describes the navigation step from the review screen to the zoomable image view, carrying only
 * the image URL. arguments builds a new Bundle holding it under "imgUrl" on each access. Equality
 * and hashing follow that single string, so hashCode simply reuses the string's hash.
 */
package app.pelviren.review

import android.os.Bundle
import com.zentatra.medace.R
import androidx.navigation.NavDirections

class ActionToZoomImageViewFragment(
    public val imgUrl: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_pelviRenReviewFragment_to_zoomImageViewFragment

    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("imgUrl", this.imgUrl)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToZoomImageViewFragment) {
            return false
        }
        if (imgUrl != other.imgUrl) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = imgUrl.hashCode()

    override fun toString(): String =
        "ActionPelviRenReviewFragmentToZoomImageViewFragment(imgUrl=$imgUrl)"
}

/*
 * Describes one navigation action from the details screen to the feedback screen. The caller
 * supplies a block id and a Video, and the class fixes feedbackType and comeFrom itself. A
 * NavController reads actionId and arguments when navigating, so the Bundle keys written here must
 * match the names the feedback destination reads. equals and hashCode cover all four values, so
 * two actions with the same data compare equal.
 */
package app.prinovex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.tptopicdetails.Video
import java.io.Serializable

class ActionPrinoVexDetailsFragmentToFeedbackFragment(
    val sblockId: String,
    val video: Video
) : NavDirections {
    /**
     * Both constants are the same on every instance, so they never tell two actions apart and only
     * add a fixed part to the hash.
     */
    val feedbackType: String = "VIDEO"

    val comeFrom: Int = 2781

    override val actionId: Int get() = R.id.action_prinoVexDetailsFragment_to_feedbackFragment

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("sblockID", this.sblockId)
        bundle.putString("feedbackType", this.feedbackType)
        bundle.putInt("comeFrom", this.comeFrom)
        // The check tests Video's class, not the instance, so the same branch runs on every call;
        // a Video of neither kind would make every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
            bundle.putParcelable("video", this.video as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
            bundle.putSerializable("video", this.video as Serializable)
        } else {
            throw UnsupportedOperationException(Video::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === (other)) return true
        if (other == null || other !is ActionPrinoVexDetailsFragmentToFeedbackFragment) return false
        if (sblockId != other.sblockId) return false
        if (feedbackType != other.feedbackType) return false
        if (comeFrom != other.comeFrom) return false
        if (video != other.video) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sblockId.hashCode()
        result = 31 * result + feedbackType.hashCode()
        result = 31 * result + comeFrom
        result = 31 * result + video.hashCode()
        return result
    }

    override fun toString(): String =
            "ActionPrinoVexDetailsFragmentToFeedbackFragment(sblockID=$sblockId, feedbackType=$feedbackType, comeFrom=$comeFrom, video=$video)"
}

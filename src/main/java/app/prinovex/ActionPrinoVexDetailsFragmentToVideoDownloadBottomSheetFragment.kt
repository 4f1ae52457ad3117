/*
 * Describes the navigation action to the video download bottom sheet, passing an array of
 * VideoQualityModel and a video id. equals, hashCode and toString use the array's contents rather
 * than its identity. Two actions built from separate arrays with equal elements in the same order
 * therefore compare equal.
 */
package app.prinovex

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.videoplayer.VideoQualityModel

class ActionPrinoVexDetailsFragmentToVideoDownloadBottomSheetFragment(
    val videoQualityList: Array<VideoQualityModel>,
    val videoId: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_prinoVexDetailsFragment_to_videoDownloadBottomSheetFragment

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // putParcelableArray takes an array of Parcelable, so VideoQualityModel must implement
        // Parcelable for this line to compile. An empty array is stored as is.
        bundle.putParcelableArray("video_quality_list", this.videoQualityList)
        bundle.putString("videoId", this.videoId)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === (other)) return true
        if (other == null ||
                other !is ActionPrinoVexDetailsFragmentToVideoDownloadBottomSheetFragment) return false
        if (!videoQualityList.contentEquals(other.videoQualityList)) return false
        if (videoId != other.videoId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = videoQualityList.contentHashCode()
        result = 31 * result + videoId.hashCode()
        return result
    }

    override fun toString(): String =
            "ActionPrinoVexDetailsFragmentToVideoDownloadBottomSheetFragment(videoQualityList=${videoQualityList.contentToString()}, videoId=$videoId)"
}

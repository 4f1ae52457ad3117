/*
 * Navigation directions to the video download bottom sheet, carrying the quality options and the
 * video id. The quality array is stored with putParcelableArray, so VideoQualityModel has to be
 * Parcelable. Equality and hashing compare the array's contents, so two actions built from equal
 * options in the same order count as equal.
 */
package app.dissection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.videoplayer.VideoQualityModel

class ToVideoDownloadSheetAction(val videoQualityList: Array<VideoQualityModel>, val videoId: String) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_DissectionVideoDetailsFragment_to_videoDownloadBottomSheetFragment
    }

    override val arguments: Bundle get() {
        val result = Bundle()
            result.putParcelableArray("video_quality_list", this.videoQualityList)
            result.putString("videoId", this.videoId)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToVideoDownloadSheetAction) return false
        // contentEquals compares elements one by one, whereas plain array equality would only
        // match the same array object.
        if (!videoQualityList.contentEquals(other.videoQualityList)) return false
        if (videoId != other.videoId) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the array's contents, which matches how equals compares the arrays.
        var result = videoQualityList.contentHashCode()
        result = 31 * result + videoId.hashCode()
        return result
    }

    override fun toString(): String {
        // contentToString prints the elements rather than the array reference.
        return "ActionDissectionVideoDetailsFragmentToVideoDownloadBottomSheetFragment(" +
                "videoQualityList=${videoQualityList.contentToString()}, " +
                "videoId=$videoId" +
                ")"
    }
}

/*
 * Holds the two required navigation arguments of the video download sheet and rebuilds them from a
 * Bundle. Equality and hashing compare the quality array by content, so two instances built from
 * separate arrays with equal elements are equal and hash alike.
 */
package bottomsheet

import android.os.Bundle
import com.zentatra.medace.ui.common.component.videoplayer.VideoQualityModel
import java.util.Arrays
import androidx.navigation.NavArgs

class VideoDownloadSheetArgs(
    val videoQualityList:Array<VideoQualityModel>,
    val videoId:String) : NavArgs{
    override fun equals(other: Any?):Boolean {
        if (this===other){
            return true
        }
        if (other !is VideoDownloadSheetArgs){
            return false
        }
        if (!Arrays.equals(videoQualityList, other.videoQualityList)){
            return false
        }
        if (!videoId.equals(other.videoId)){
            return false
        }
        return true
    }
    override fun hashCode():Int {
        // Arrays.hashCode hashes the elements, matching the Arrays.equals check above; for
        // example, a list hash of 7 and a videoId hash of 3 give 7*31+3 = 220.
        var result = Arrays.hashCode(videoQualityList)
        result = result*31+(videoId.hashCode())
        return result
    }
    override fun toString():String {
        var r = StringBuilder()
        r.append("VideoDownloadBottomSheetFragmentArgs")
        r.append("(")
        r.append("videoQualityList=")
        r.append(Arrays.toString(videoQualityList))
        r.append(", ")
        r.append("videoId=")
        r.append(videoId)
        r.append(")")
        return r.toString()
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle:Bundle):VideoDownloadSheetArgs {
            // The class loader is set first so that the parcelable VideoQualityModel entries can
            // be unmarshalled from the bundle.
            bundle.setClassLoader(VideoDownloadSheetArgs::class.java.getClassLoader())
            var v:Array<com.zentatra.medace.ui.common.component.videoplayer.VideoQualityModel>?
            if (!bundle.containsKey("video_quality_list")){
                throw IllegalArgumentException("Required argument \"video_quality_list\" is missing and does not have an android:defaultValue")
            }
            else{
                var p = bundle.getParcelableArray("video_quality_list")
                if (p!=null){
                    // Each parcelable is cast to VideoQualityModel, so an element of another type
                    // throws ClassCastException.
                    v = p.map{ it as VideoQualityModel }.toTypedArray()
                }
                else v = null
                if (v==null){
                    throw IllegalArgumentException("Argument \"video_quality_list\" is marked as non-null but was passed a null value.")
                }
            }
            var r:String?
            if (!bundle.containsKey("videoId")){
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            }
            else{
                // Both keys must be present and non-null; a missing key and a null value each
                // throw IllegalArgumentException, with different messages.
                r = bundle.getString("videoId")
                if (r==null){
                    throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
                }
            }
            return VideoDownloadSheetArgs(v, r)
        }
    }
}

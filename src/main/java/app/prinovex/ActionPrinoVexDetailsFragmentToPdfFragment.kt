/*
 * Builds the navigation action from the details screen to the PDF screen. It packs a
 * WebViewRequestModel, a render flag, an optional Video and two optional titles into a new Bundle
 * on each read of arguments. webArgs must be Parcelable or Serializable or the getter throws,
 * while the Video has no such fallback. equals and hashCode treat a null field as equal only to
 * null.
 */
package app.prinovex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.tptopicdetails.Video
import com.zentatra.medace.model.WebViewRequestModel
import java.io.Serializable

class ActionPrinoVexDetailsFragmentToPdfFragment(
    val webArgs: WebViewRequestModel,
    val isForPdfRender: Boolean,
    val videoModel: Video?,
    val subjectTitle: String?,
    val topicTitle: String?
) : NavDirections {
    override val actionId: Int get() = R.id.action_prinoVexDetailsFragment_to_pdfFragment

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putBoolean("isForPdfRender", this.isForPdfRender)
        if (Parcelable::class.java.isAssignableFrom(WebViewRequestModel::class.java)) {
            bundle.putParcelable("webArgs", this.webArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewRequestModel::class.java)) {
            bundle.putSerializable("webArgs", this.webArgs as Serializable)
        } else {
            throw UnsupportedOperationException(WebViewRequestModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike webArgs there is no else branch: if Video were neither Parcelable nor
        // Serializable, the "videoModel" key would simply not be written. A null videoModel is
        // stored as a null value in either branch.
        if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
            bundle.putParcelable("videoModel", this.videoModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
            bundle.putSerializable("videoModel", this.videoModel as Serializable?)
        }
        // putString accepts null, so a null title is kept as a null entry under its key rather
        // than leaving the key out.
        bundle.putString("subject_title", this.subjectTitle)
        bundle.putString("topic_title", this.topicTitle)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === (other)) return true
        if (other == null || other !is ActionPrinoVexDetailsFragmentToPdfFragment) return false
        if (webArgs != other.webArgs) return false
        if (isForPdfRender != other.isForPdfRender) return false
        if (videoModel != other.videoModel) return false
        if (subjectTitle != other.subjectTitle) return false
        if (topicTitle != other.topicTitle) return false
        return true
    }

    override fun hashCode(): Int {
        var result = webArgs.hashCode()
        result = 31 * result + (if (isForPdfRender) 1 else 0)
        // A null optional field adds 0, so with videoModel, subjectTitle and topicTitle all null
        // these three steps only multiply the running result by 31 each time.
        result = 31 * result + (videoModel?.hashCode() ?: 0)
        result = 31 * result + (subjectTitle?.hashCode() ?: 0)
        result = 31 * result + (topicTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "ActionPrinoVexDetailsFragmentToPdfFragment(webArgs=$webArgs, isForPdfRender=$isForPdfRender, videoModel=$videoModel, subjectTitle=$subjectTitle, topicTitle=$topicTitle)"
}

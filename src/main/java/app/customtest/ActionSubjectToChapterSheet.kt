/*
 * Describes the navigation step from subject/topic selection to the chapter selection sheet.
 * actionId names the navigation action, and arguments packs the chosen subject under
 * "subject_model", the key CTChapterSelectionBottomSheetArgs.fromBundle reads back.
 */
package app.customtest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.model.ct.CTSubjectModel
import java.io.Serializable

data class ActionCtSelectSubjectTopicToCtChapterSelectionBottomSheet(
  val subjectModel: CTSubjectModel
) : NavDirections {
  override val actionId: Int = R.id.action_ctSelectSubjectTopic_to_ctChapterSelectionBottomSheet

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check is on the class, not the instance, so the branch taken never varies; Parcelable
      // is tried first and wins if both apply.
      if (Parcelable::class.java.isAssignableFrom(CTSubjectModel::class.java)) {
        result.putParcelable("subject_model", this.subjectModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CTSubjectModel::class.java)) {
        result.putSerializable("subject_model", this.subjectModel as Serializable)
      } else {
        throw UnsupportedOperationException(CTSubjectModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}

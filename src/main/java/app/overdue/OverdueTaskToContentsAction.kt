/*
 * Describes the navigation step from the overdue task list to the overdue contents bottom sheet,
 * carrying one topic content. Its argument bundle stores that value under the key "topicContent",
 * which is the key ViewSpOverdueContentsBottomSheetArgs.fromBundle reads.
 */
package app.overdue

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.contents.StudyPlanOverDueTopicContents
import java.io.Serializable

public data class OverdueTaskToContentsAction(
    public val topicContent: StudyPlanOverDueTopicContents,
) : NavDirections {
  public override val actionId: Int = R.id.action_overdueTaskFragment_to_viewSPOverdueContentsBottomSheet

  /**
   * Builds a new Bundle on every access. Parcelable is checked first, so a type that is both
   * Parcelable and Serializable is stored as Parcelable. A type that is neither throws
   * UnsupportedOperationException.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(StudyPlanOverDueTopicContents::class.java)) {
        result.putParcelable("topicContent", this.topicContent as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(StudyPlanOverDueTopicContents::class.java)) {
        result.putSerializable("topicContent", this.topicContent as Serializable)
      } else {
        throw UnsupportedOperationException(StudyPlanOverDueTopicContents::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String =
      "ActionOverdueTaskFragmentToViewSPOverdueContentsBottomSheet(topicContent=$topicContent)"
}

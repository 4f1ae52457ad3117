/*
 * Rebuilds the overdue contents bottom sheet's single required argument, a topic content, from a
 * navigation bundle keyed "topicContent".
 */
package app.overdue

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.api.studyplan.contents.StudyPlanOverDueTopicContents
import java.io.Serializable

public data class ViewSpOverdueContentsBottomSheetArgs(
  public val topicContent: StudyPlanOverDueTopicContents,
) : NavArgs {
  public override fun toString(): String =
      "ViewSPOverdueContentsBottomSheetArgs(topicContent=$topicContent)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ViewSpOverdueContentsBottomSheetArgs {
      // Setting the class loader before reading lets the bundle unmarshal the app's own classes.
      bundle.classLoader = ViewSpOverdueContentsBottomSheetArgs::class.java.classLoader
      val __topicContent : StudyPlanOverDueTopicContents?
      if (bundle.containsKey("topicContent")) {
        if (Parcelable::class.java.isAssignableFrom(StudyPlanOverDueTopicContents::class.java) ||
            Serializable::class.java.isAssignableFrom(StudyPlanOverDueTopicContents::class.java)) {
          // Whatever was stored is cast; a value of another type throws ClassCastException here.
          __topicContent = bundle.get("topicContent") as StudyPlanOverDueTopicContents?
        } else {
          throw UnsupportedOperationException(StudyPlanOverDueTopicContents::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__topicContent == null) {
          throw IllegalArgumentException("Argument \"topicContent\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"topicContent\" is missing and does not have an android:defaultValue")
      }
      return ViewSpOverdueContentsBottomSheetArgs(__topicContent)
    }
  }
}

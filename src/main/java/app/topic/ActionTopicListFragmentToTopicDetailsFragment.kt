/*
 * Describes the navigation action to the topic details screen, carrying a subtopic object and two
 * strings. Each read of arguments builds a new Bundle and picks the storage call for the subtopic
 * from its runtime class.
 */
package app.topic

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.home.Subtopics
import java.io.Serializable

public data class ActionTopicListFragmentToTopicDetailsFragment(
  public val Subtopics: Subtopics,
  public val subjectTitle: String,
  public val programType: String
) : NavDirections {
  public override val actionId: Int = R.id.action_topicListFragment_to_topicDetailsFragment

  public override val arguments: Bundle
    get() {
      val result: Bundle = Bundle()
      // The runtime class of the value decides how it is stored.
      if (Parcelable::class.java.isAssignableFrom(this.Subtopics::class.java)) {
        // Parcelable is tested first, so a class that implements both interfaces is stored as a
        // Parcelable.
        result.putParcelable("Subtopics", Subtopics as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(this.Subtopics::class.java)) {
        result.putSerializable("Subtopics", Subtopics as Serializable)
      } else {
        throw UnsupportedOperationException(this.Subtopics::class.java.getName().plus(" must implement Parcelable or Serializable or must be an Enum."))
      }
      // The key is subject_title, not the property name, so the receiving side must read that key.
      result.putString("subject_title", this.subjectTitle)
      result.putString("programType", this.programType)
      return result
    }
}

/*
 * Carries a Subtopics object, a subject title and a program type to topic details. Each read of
 * arguments builds a new Bundle. The strings go under "subject_title" and "programType", and the
 * object goes under "Subtopics".
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.home.Subtopics
import java.io.Serializable

data class ActionSearchToTopicDetails(
    val Subtopics: Subtopics,
    val subjectTitle: String,
    val programType: String = ""
) : NavDirections {
    override val actionId: Int = R.id.action_search_to_topic_details

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Unlike the other actions, this check uses the runtime class of the value, so a
            // subclass that adds Parcelable or Serializable passes even when the declared type
            // lacks it.
            if (Parcelable::class.java.isAssignableFrom(this.Subtopics.javaClass)) {
                result.putParcelable("Subtopics", this.Subtopics as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(this.Subtopics.javaClass)) {
                result.putSerializable("Subtopics", this.Subtopics as Serializable)
            } else {
                throw UnsupportedOperationException(
                    this.Subtopics.javaClass.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putString("subject_title", this.subjectTitle)
            result.putString("programType", this.programType)
            return result
        }
}

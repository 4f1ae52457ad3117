/*
 * Navigation action from the test screen to the Grand Test instructions screen, carrying a topic
 * and a course id. Each read of arguments builds a new Bundle.
 */
package app.test.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.test.Topic
import java.io.Serializable

data class ActionTestFragmentToGTInstructionsFragment(
    val topic: Topic,
    val courseId: String
) : NavDirections {

    override val actionId = R.id.action_testFragment_to_GTInstructionsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The check is on the declared class Topic, so every call takes the same branch.
            // Parcelable wins if both interfaces apply. If neither applies, the exception is
            // thrown when arguments is read, not when the action is built.
            if (Parcelable::class.java.isAssignableFrom(Topic::class.java)) {
                putParcelable("topic", topic as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Topic::class.java)) {
                putSerializable("topic", topic as Serializable)
            } else {
                throw UnsupportedOperationException(Topic::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("course_id", courseId)
        }
}

/*
 * Builds the navigation to the study plan contents as NavDirections with a topic and an optional
 * study plan id. Each read of arguments makes a new Bundle holding the topic under "topic" and the
 * id under "studyPlanId"; equals, hashCode and toString cover both fields.
 */
package app.studyplan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.response.Topic
import java.io.Serializable

class ActionOpenStudyPlanContents(
    val topic: Topic,
    val studyPlanId: String?
) : NavDirections {
    override val actionId: Int = R.id.action_open_study_plan_contents

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Topic::class.java)) {
                result.putParcelable("topic", this.topic as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Topic::class.java)) {
                result.putSerializable("topic", this.topic as Serializable)
            } else {
                throw UnsupportedOperationException(Topic::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null id is still put under the key, so the Bundle contains "studyPlanId" with a
            // null value rather than lacking the key.
            result.putString("studyPlanId", this.studyPlanId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionOpenStudyPlanContents) return false

        if (topic != other.topic) return false
        if (studyPlanId != other.studyPlanId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = topic.hashCode()
        // For a null studyPlanId the nullable hashCode gives 0, so the result is 31 times the
        // topic's hash.
        result = 31 * result + studyPlanId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionOpenStudyPlanContents(topic=$topic, studyPlanId=$studyPlanId)"
    }
}

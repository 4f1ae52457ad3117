/*
 * Describes a navigation to the study plan contents that carries one topic and a study plan id:
 * a() stores the topic under "topic" as a Parcelable or Serializable, and the id as a string under
 * "studyPlanId".
 */
package app.studyplan

import android.os.Bundle
import android.os.Parcelable
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.response.Topic
import java.io.Serializable
import r3.g0_2

data class ActionOpenStudyPlanContents(
    val topic: Topic,
    val studyPlanId: String,
) : g0_2 {
    override fun a(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Topic implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Topic::class.java)) {
            result.putParcelable("topic", this.topic)
        } else if (Serializable::class.java.isAssignableFrom(Topic::class.java)) {
            result.putSerializable("topic", this.topic as Serializable)
        } else {
            throw UnsupportedOperationException(
                Topic::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putString("studyPlanId", this.studyPlanId)
        return result
    }

    override fun getActionId(): Int {
        return R.id.action_open_study_plan_contents
    }
}

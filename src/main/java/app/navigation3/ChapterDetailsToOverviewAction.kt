/*
 * Packs a chapter's unit with its subject, topic and program type as the arguments of the chapter
 * details to overview navigation action. Each read of arguments builds a new Bundle and picks how
 * to store the unit from the interfaces that MedAceUnit implements.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.topicDetails.MedAceUnit
import java.io.Serializable

data class ChapterDetailsToOverviewAction(
    val unit: MedAceUnit,
    val subject: String,
    val topic: String,
    val programType: String,
) : NavDirections {
    override val actionId: Int = R.id.action_chapter_details_to_chapter_overview
    /**
     * The branch depends on the MedAceUnit class, not the instance. Parcelable is checked first,
     * so it wins when both interfaces are present, and a class with neither makes every read
     * throw.
     */
    override val arguments: Bundle get() = Bundle().apply {
        when {
            Parcelable::class.java.isAssignableFrom(MedAceUnit::class.java) -> {
                putParcelable("unit", unit as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(MedAceUnit::class.java) -> {
                putSerializable("unit", unit as Serializable)
            }
            else -> {
                throw UnsupportedOperationException(MedAceUnit::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
        putString("subject", subject)
        putString("topic", topic)
        putString("programType", programType)
    }

    override fun toString(): String =
        "ActionChapterDetailsToChapterOverview(unit=$unit, subject=$subject, topic=$topic, programType=$programType)"
}

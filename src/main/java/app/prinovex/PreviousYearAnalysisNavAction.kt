/*
 * Builds the navigation action that opens the previous-year analysis bottom sheet, carrying a
 * topic name and a Speedo as its arguments. The arguments property builds a new Bundle on every
 * read and picks the Parcelable or Serializable path for the Speedo at runtime. equals, hashCode
 * and toString use both fields, so two actions built from equal inputs compare and hash as the
 * same.
 */
package app.prinovex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.subjectDetails.Speedo
import java.io.Serializable

/**
 * Navigation action to the previous year analysis bottom sheet with input arguments(topicName and speedo).
 *
 * @property topicName Topic name
 * @property speedo Speedo data of the topic
 */
internal class PreviousYearAnalysisNavAction(
    private val topicName: String,
    private val speedo: Speedo
) : NavDirections {
    /**
     * Fixed action id, whatever the field values are.
     */
    override val actionId: Int get() =
        R.id.action_TPSubjectDetailsFragment_to_previousYearAnalysisBottomSheetFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("topicName", this.topicName)
        // The check is on the Speedo class, not the instance, so every action takes the same
        // branch. Parcelable is tried first, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Speedo::class.java)) {
            result.putParcelable(
                "speedo",
                this.speedo as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(Speedo::class.java)) {
            result.putSerializable(
                "speedo",
                this.speedo as Serializable
            )
        } else {
            // Thrown on each read of arguments, not when the action is constructed.
            throw UnsupportedOperationException(Speedo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreviousYearAnalysisNavAction) return false

        if (this.topicName != other.topicName) return false
        if (this.speedo != other.speedo) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination, e.g. topicName hash 1 and speedo hash 2 give 31 * 1
        // + 2 = 33.
        return 31 * topicName.hashCode() + speedo.hashCode()
    }

    override fun toString(): String {
        return "ActionTPSubjectDetailsFragmentToPreviousYearAnalysisBottomSheetFragment(topicName=$topicName, speedo=$speedo)"
    }
}

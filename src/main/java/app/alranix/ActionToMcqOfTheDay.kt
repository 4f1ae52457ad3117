/*
 * Builds the navigation request from the dashboard to the MCQ-of-the-day screen, passing the
 * chosen MCQS plus an isFromTP flag. arguments, equals and hashCode all read the same two fields,
 * so two requests for an equal question compare equal.
 */
package app.alranix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.home.MCQS
import java.io.Serializable

class ActionToMcqOfTheDay(val mcq: MCQS) : NavDirections {
    /**
     * Fixed at false for every instance, so the destination always gets isFromTP=false. It also
     * makes hashCode reduce to mcq.hashCode(): 0 * 31 + h = h.
     */
    val isFromTP: Boolean = false
    override val actionId: Int
        get() = R.id.action_basicScienceDashboardFragment_to_mcq_of_the_day
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isFromTP", this.isFromTP)
            // Tries Parcelable first, then Serializable, and throws UnsupportedOperationException
            // if MCQS is neither.
            if (Parcelable::class.java.isAssignableFrom(MCQS::class.java)) {
                result.putParcelable("mcq", this.mcq as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MCQS::class.java)) {
                result.putSerializable("mcq", this.mcq as Serializable)
            } else {
                throw UnsupportedOperationException(MCQS::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToMcqOfTheDay) {
            return false
        }
        if (isFromTP != other.isFromTP) {
            return false
        }
        if (mcq != other.mcq) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = (if (isFromTP) 1 else 0) * 31 + mcq.hashCode()

    override fun toString(): String =
        "ActionBasicScienceDashboardFragmentToMcqOfTheDay(isFromTP=$isFromTP, mcq=$mcq)"
}

/*
 * Navigation action to the MCQ of the day screen, carrying a TP flag that defaults to true and one
 * MCQS item.
 */
package app.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.home.MCQS
import java.io.Serializable

data class ActionTpDashboardFragmentToMcqOfTheDay(val isFromTP: Boolean = true, val mcq: MCQS) :
    NavDirections {
    override val actionId: Int =
        R.id.action_tpDashboardFragment_to_mcq_of_the_day
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isFromTP", isFromTP)
            // The MCQS class is checked at run time on each read: Parcelable is preferred over
            // Serializable, and a type that is neither makes building the Bundle throw.
            if (Parcelable::class.java.isAssignableFrom(MCQS::class.java)) {
                putParcelable("mcq", mcq as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MCQS::class.java)) {
                putSerializable("mcq", mcq as Serializable)
            } else {
                throw UnsupportedOperationException(
                    MCQS::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}

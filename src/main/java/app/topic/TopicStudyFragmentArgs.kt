/*
 * Holds the arguments of the topic study screen and rebuilds them from a navigation Bundle.
 * programType and units are both required, and either one missing or null ends fromBundle with an
 * IllegalArgumentException naming it.
 */
package app.topic

import android.os.Bundle
import androidx.navigation.NavArgs
import com.brightcove.player.analytics.b_2
import com.zentatra.medace.api.topicDetails.MedAceUnit

data class TopicStudyFragmentArgs(val programType: String, val units: Array<MedAceUnit>) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopicStudyFragmentArgs {
            val programType = if (b_2.u(bundle, "bundle", TopicStudyFragmentArgs::class.java, "programType")) {
                bundle.getString("programType") ?: throw IllegalArgumentException("Argument \"programType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"programType\" is missing and does not have an android:defaultValue")
            }
            val units = if (bundle.containsKey("units")) {
                val parcelable = bundle.getParcelableArray("units")
                        ?: throw IllegalArgumentException("Argument \"units\" is marked as non-null but was passed a null value.")
                // The array comes back as Parcelable elements, each cast to MedAceUnit into a new
                // typed array. An element of another type throws ClassCastException, and an empty
                // array gives empty units.
                parcelable.map { it as MedAceUnit }.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"units\" is missing and does not have an android:defaultValue")
            }
            return TopicStudyFragmentArgs(programType, units)
        }
    }
}

/*
 * Holds the topic name and speedo navigation arguments for the previous-year analysis bottom sheet
 * and rebuilds them from a Bundle. fromBundle checks that each key is present and its value
 * non-null, throwing IllegalArgumentException otherwise. equals and hashCode both use the two
 * fields, so argument objects with the same topic name and speedo compare equal.
 */
package app.ui.analysis

import android.os.Bundle
import android.os.Parcelable

import com.zentatra.medace.api.subjectDetails.Speedo

import java.io.Serializable

import androidx.navigation.NavArgs

class PreviousYearAnalysisBottomSheetFragmentArgs(
    val topicName: String,
    val speedo: Speedo
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as PreviousYearAnalysisBottomSheetFragmentArgs

        return topicName == other.topicName && speedo == other.speedo
    }

    override fun hashCode(): Int {
        var result = topicName.hashCode()
        // Combines the two field hashes with the usual 31 multiplier, matching the fields compared
        // in equals.
        result = 31 * result + speedo.hashCode()
        return result
    }

    override fun toString(): String {
        return "PreviousYearAnalysisBottomSheetFragmentArgs(topicName=$topicName, speedo=$speedo)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviousYearAnalysisBottomSheetFragmentArgs {
            // Sets the class loader before any read so the stored Speedo can be unmarshalled with
            // this app's classes.
            bundle.classLoader = PreviousYearAnalysisBottomSheetFragmentArgs::class.java.classLoader

            // containsKey separates a missing key from a key mapped to null, which fails with the
            // non-null message below instead.
            require(bundle.containsKey("topicName")) { "Required argument \"topicName\" is missing and does not have an android:defaultValue" }

            val tpHomeCTA = bundle.getString("topicName") ?: throw IllegalArgumentException(
                "Argument " +
                        "\"topicName\" is marked as non-null but was passed a null value."
            )
            require(bundle.containsKey("speedo")) { "Required argument \"speedo\" is missing and does not have an android:defaultValue" }

            val speedo: Speedo?
            if (Parcelable::class.java.isAssignableFrom(Speedo::class.java) || (Serializable::class.java.isAssignableFrom(
                    Speedo::class.java
                ))
            ) {
                // A stored value of another type makes this cast throw ClassCastException.
                speedo = bundle.get("speedo") as Speedo?
            } else
                throw UnsupportedOperationException(Speedo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            if (speedo == null) throw IllegalArgumentException(
                "Argument " +
                        "\"speedo\" is marked as non-null but was passed a null value."
            )

            return PreviousYearAnalysisBottomSheetFragmentArgs(tpHomeCTA, speedo)
        }
    }
}

/*
 * Holds the single required study plan passed to the current-study-plan screen and rebuilds it
 * from a Bundle. The Bundle key is `studyplanmodel` even though the property is `studyPlan`.
 * `fromBundle` rejects a missing key or a null value with IllegalArgumentException. Equality, hash
 * and text form all depend only on `studyPlan`.
 */
package app.studyplan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.api.studyplan.response.Studyplan
import java.io.Serializable

class ViewCurrentStudyPlanFragmentArgs(
    val studyPlan: Studyplan
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewCurrentStudyPlanFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the Studyplan type when it reads
            // the value.
            bundle.setClassLoader(ViewCurrentStudyPlanFragmentArgs::class.java.classLoader)
            val __studyPlan : Studyplan?
            if (bundle.containsKey("studyplanmodel")) {
                // The check tests the Studyplan class itself, so its outcome is the same on every
                // call regardless of the Bundle's contents.
                if (Parcelable::class.java.isAssignableFrom(Studyplan::class.java) ||
                        Serializable::class.java.isAssignableFrom(Studyplan::class.java)) {
                    __studyPlan = bundle.get("studyplanmodel") as Studyplan?
                } else {
                    throw UnsupportedOperationException(Studyplan::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present with a null value, which is rejected separately from a
                // missing key.
                if (__studyPlan == null) {
                    throw IllegalArgumentException("Argument \"studyplanmodel\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"studyplanmodel\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return ViewCurrentStudyPlanFragmentArgs(__studyPlan)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewCurrentStudyPlanFragmentArgs) return false

        if (studyPlan != other.studyPlan) return false

        return true
    }

    /**
     * The hash comes from `studyPlan` alone, matching `equals`, which compares only that field.
     */
    override fun hashCode(): Int {
        var result = studyPlan.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewCurrentStudyPlanFragmentArgs(studyplanmodel=$studyPlan)"
    }
}

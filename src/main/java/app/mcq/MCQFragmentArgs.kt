/*
 * Holds the two navigation arguments of the MCQ screen and rebuilds them from a Bundle. fromBundle
 * requires both keys and a non-null question, and throws IllegalArgumentException otherwise. The
 * two extra properties return the same values under other names.
 */
package app.mcq

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.api.home.MCQS
import java.io.Serializable

data class MCQFragmentArgs(
    val isFromTP: Boolean,
    val mcq: MCQS
) : NavArgs {
    /** Whether the MCQ was opened from the test-prep dashboard. */
    val isFromTp: Boolean
        get() = isFromTP

    /** The question under the name the shared click handler reads. */
    val mcqData: MCQS
        get() = mcq

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MCQFragmentArgs {
            // Sets the class loader first so the stored question object can be read back out of
            // the bundle.
            bundle.classLoader = MCQFragmentArgs::class.java.classLoader
            var varIsFromTP: Boolean
            if (bundle.containsKey("isFromTP")) {
                varIsFromTP = bundle.getBoolean("isFromTP")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"isFromTP\" is missing and does not have an android:defaultValue")
            }
            val varMcq: MCQS?
            if (bundle.containsKey("mcq")) {
                // Checks the MCQS class, not the stored value, so it throws only when MCQS is
                // neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(MCQS::class.java) || Serializable::class.java.isAssignableFrom(
                        MCQS::class.java
                    )
                ) {
                    varMcq = bundle["mcq"] as MCQS?
                } else {
                    throw UnsupportedOperationException(MCQS::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"mcq\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null still fails here; for example, putting null
            // under "mcq" passes the containsKey check above and is rejected at this point.
            if (varMcq == null) {
                throw java.lang.IllegalArgumentException("Argument \"mcq\" is marked as non-null but was passed a null value.")
            }
            return MCQFragmentArgs(varIsFromTP, varMcq)
        }
    }
}

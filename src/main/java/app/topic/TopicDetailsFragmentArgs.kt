/*
 * Holds the three required arguments of the topic details screen and rebuilds them from a
 * navigation Bundle. fromBundle reads the keys "Subtopics", "subject_title" and "programType" in
 * that order. Each key that is absent or holds null ends the call with an IllegalArgumentException
 * naming it. The title key differs from its property name subjectTitle, so code that fills the
 * Bundle must use the key strings.
 */
package app.topic

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.brightcove.player.analytics.b_2
import com.zentatra.medace.api.home.Subtopics
import java.io.Serializable

data class TopicDetailsFragmentArgs(val Subtopics: Subtopics, val subjectTitle: String, val programType: String) : NavArgs {
    /** The topic, as the screens name it (Java reads getSubtopics(), the same value). */
    @get:JvmName("subtopicsAlias")
    val subtopics: Subtopics
        get() = Subtopics


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopicDetailsFragmentArgs {
            val subtopics = if (b_2.u(bundle, "bundle", TopicDetailsFragmentArgs::class.java, "Subtopics")) {
                // The type test is on the Subtopics class itself, so for a given build it either
                // always reads the value or always throws. The value read is then cast, and null
                // becomes an IllegalArgumentException.
                if (Parcelable::class.java.isAssignableFrom(Subtopics::class.java) || Serializable::class.java.isAssignableFrom(Subtopics::class.java)) {
                    bundle.get("Subtopics")
                } else {
                    throw UnsupportedOperationException(Subtopics::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } as Subtopics? ?: throw IllegalArgumentException("Argument \"Subtopics\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"Subtopics\" is missing and does not have an android:defaultValue")
            }
            val navArgs = if (bundle.containsKey("subject_title")) {
                bundle.getString("subject_title") ?: throw IllegalArgumentException("Argument \"subject_title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"subject_title\" is missing and does not have an android:defaultValue")
            }
            val programType = if (bundle.containsKey("programType")) {
                bundle.getString("programType") ?: throw IllegalArgumentException("Argument \"programType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"programType\" is missing and does not have an android:defaultValue")
            }
            // The title read from "subject_title" is passed in as subjectTitle.
            return TopicDetailsFragmentArgs(subtopics, navArgs, programType)
        }
    }
}

/*
 * Rebuilds the study plan contents sheet's arguments from a Bundle. fromBundle reads "topic" then
 * "studyPlanId", and each must be present and non-null, or an IllegalArgumentException names the
 * argument.
 */
package app.studyplan

import android.os.Bundle
import android.os.Parcelable
import com.zentatra.medace.api.studyplan.response.Topic
import java.io.Serializable
import androidx.navigation.NavArgs

/**
Navigation argument
 */
data class StudyPlanContentsBottomSheetArgs(
    val topic: Topic,
    val studyPlanId: String,
) : NavArgs {

    @Suppress("CYCLOMATIC_COMPLEXITY_METHOD")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StudyPlanContentsBottomSheetArgs {
            // Setting the class loader to the app's own lets the Bundle unmarshal the Topic class
            // when the value is read.
            bundle.classLoader = StudyPlanContentsBottomSheetArgs::class.java.classLoader
            val __topic: Topic
            if (bundle.containsKey("topic")) {
                // The type check runs before the value is read, so a Topic class that is neither
                // Parcelable nor Serializable fails even when the key is present.
                if (!Parcelable::class.java.isAssignableFrom(Topic::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Topic::class.java)
                ) {
                    throw UnsupportedOperationException(
                        Topic::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A stored value of another type makes the cast throw ClassCastException; only a
                // null value reaches the elvis.
                __topic = bundle.get("topic") as Topic?
                    ?: throw IllegalArgumentException(
                        "Argument \"topic\" is marked as non-null but was passed a null value."
                    )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"topic\" is missing and does not have an android:defaultValue"
                )
            }
            val __studyPlanId: String
            if (bundle.containsKey("studyPlanId")) {
                // A Bundle whose "studyPlanId" key holds null, as the nullable id in
                // ActionOpenStudyPlanContents allows, fails here.
                __studyPlanId = bundle.getString("studyPlanId")
                    ?: throw IllegalArgumentException(
                        "Argument \"studyPlanId\" is marked as non-null but was passed a null value."
                    )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"studyPlanId\" is missing and does not have an android:defaultValue"
                )
            }
            return StudyPlanContentsBottomSheetArgs(
                __topic,
                __studyPlanId
            )
        }
    }
}

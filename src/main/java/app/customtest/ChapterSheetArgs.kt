/*
 * Reads the chapter selection sheet's argument back out of a Bundle. fromBundle requires a
 * non-null CTSubjectModel under "subject_model", the key the matching directions class writes, and
 * wraps it in this data class.
 */
package app.customtest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.model.ct.CTSubjectModel
import java.io.Serializable

data class CTChapterSelectionBottomSheetArgs(
  val subjectModel: CTSubjectModel
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CTChapterSelectionBottomSheetArgs {
      // Sets the class loader so the Bundle can rebuild the app's CTSubjectModel when it unparcels
      // it.
      bundle.setClassLoader(CTChapterSelectionBottomSheetArgs::class.java.classLoader)
      val __subjectModel : CTSubjectModel?
      if (bundle.containsKey("subject_model")) {
        if (Parcelable::class.java.isAssignableFrom(CTSubjectModel::class.java) ||
            Serializable::class.java.isAssignableFrom(CTSubjectModel::class.java)) {
          __subjectModel = bundle.get("subject_model") as CTSubjectModel?
        } else {
          throw UnsupportedOperationException(CTSubjectModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected just like a missing key, so
        // subjectModel is never null.
        if (__subjectModel == null) {
          throw IllegalArgumentException("Argument \"subject_model\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subject_model\" is missing and does not have an android:defaultValue")
      }
      return CTChapterSelectionBottomSheetArgs(__subjectModel)
    }
  }
}

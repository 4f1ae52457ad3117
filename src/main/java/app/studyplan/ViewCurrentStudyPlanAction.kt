/*
 * Describes the navigation from the study plan list to the current-plan view, packing the chosen
 * Studyplan under the key studyplanmodel.
 */
package app.studyplan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.response.Studyplan
import java.io.Serializable

data class ViewCurrentStudyPlanAction(
  val studyPlanModel: Studyplan
) : NavDirections {
  override val actionId: Int = R.id.action_studyPlansFragment_to_viewCurrentStudyPlanFragment

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // The check is made on the Studyplan class, trying Parcelable first and then Serializable;
      // if neither applies, reading arguments throws UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(Studyplan::class.java)) {
        result.putParcelable("studyplanmodel", this.studyPlanModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Studyplan::class.java)) {
        result.putSerializable("studyplanmodel", this.studyPlanModel as Serializable)
      } else {
        throw UnsupportedOperationException(Studyplan::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  /**
   * The Studyplan is printed through its own toString.
   */
  override fun toString(): String =
    "ActionStudyPlansFragmentToViewCurrentStudyPlanFragment(studyplanmodel=" + studyPlanModel + ")"
}

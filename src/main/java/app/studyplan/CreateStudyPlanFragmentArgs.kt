/*
 * Rebuilds the create-study-plan screen's arguments from a navigation Bundle, in which the course
 * id is optional.
 */
package app.studyplan

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateStudyPlanFragmentArgs(
  val courseId: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateStudyPlanFragmentArgs {
      bundle.classLoader = CreateStudyPlanFragmentArgs::class.java.classLoader
      val __courseId : String?
      if (bundle.containsKey("course_id")) {
        __courseId = bundle.getString("course_id")
      } else {
        __courseId = null
      }
      return CreateStudyPlanFragmentArgs(__courseId)
    }
  }
}

/*
 * Exposes the generated inflate function of BottomSheetStudyPlanContentsBinding as a function
 * value that callers can pass around.
 */
package app.studyplan

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zentatra.medace.databinding.BottomSheetStudyPlanContentsBinding

object BottomSheetStudyPlanContentsBindingInflater {
    val instance: (inflater: LayoutInflater, container: ViewGroup?, attachToContainer: Boolean) -> BottomSheetStudyPlanContentsBinding =
        BottomSheetStudyPlanContentsBinding::inflate
}

/*
 * Wraps the generated BottomSheetStudyPlanContentsBinding.inflate as a three-argument function
 * object, passing the inflater, the optional parent and the attach flag straight through.
 */
package app.studyplan

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zentatra.medace.databinding.BottomSheetStudyPlanContentsBinding

object StudyPlanContentsInflater : Function3<LayoutInflater, ViewGroup?, Boolean, BottomSheetStudyPlanContentsBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): BottomSheetStudyPlanContentsBinding {
        return BottomSheetStudyPlanContentsBinding.inflate(p1, p2, p3)
    }
}

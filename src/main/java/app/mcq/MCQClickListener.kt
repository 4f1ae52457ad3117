/*
 * Click handler that opens the zoom-image screen for the current MCQ, showing the question image
 * when mode is 0.
 */
package app.mcq

import android.view.View
import com.zentatra.medace.ui.mcq.MCQFragment
import filters.ViewUtils

class MCQClickListener(private val fragment: MCQFragment,
                       private val mode: Int): View.OnClickListener{
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val question = fragment.mcqArgs.mcq.question
                ViewUtils.navigate(fragment,
                    ActionMcqFragmentToZoomImageViewFragment(question.imgUrl))
            }
            else -> {
                // Every other mode shows the reference image, and a question with no reference
                // passes an empty URL.
                ViewUtils.navigate(fragment,
                    ActionMcqFragmentToZoomImageViewFragment(fragment.mcqArgs.mcq.ref?.refImageURL ?: ""))
            }
        }
    }

}

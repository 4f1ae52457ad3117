package app.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

/**
 * From the test-prep home (a study-plan topic) to the topic details. The keys are the argument
 * names of PrinoVexDetailsFragmentArgs.
 */
data class TpDashboardToPrinoVexDetailsAction(
    val title: String,
    val blockId: String,
    val category: String,
    val subjectTitle: String,
    val chapterTitle: String
) : NavDirections {
    override val actionId: Int = R.id.action_tpDashboardFragment_to_prinoVexDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putString("block_id", blockId)
            putString("category", category)
            putString("subject_title", subjectTitle)
            putString("chapter_title", chapterTitle)
        }
}

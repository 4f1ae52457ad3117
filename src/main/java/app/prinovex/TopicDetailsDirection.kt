package app.prinovex

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

/**
 * From a topic of the TP subject details to the topic's details; the keys are the ones
 * PrinoVexDetailsFragmentArgs.fromBundle reads.
 */
data class TopicDetailsDirection(
    val title: String,
    val blockId: String,
    val subjectTitle: String,
    val chapterTitle: String,
    val category: String = "MUST",
) : NavDirections {
    override val actionId: Int = R.id.action_tpSubjectDetailsFragment_to_prinoVexDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putString("block_id", blockId)
            putString("category", category)
            putString("subject_title", subjectTitle)
            putString("chapter_title", chapterTitle)
        }
}

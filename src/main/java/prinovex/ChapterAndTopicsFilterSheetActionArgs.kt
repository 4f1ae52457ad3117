package prinovex

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.subjectDetails.Chapters

/**
 * Opens the chapter filter sheet of the TP subject details with the subject's chapters; the key
 * is the one ChapterAndTopicsFilterSheetArgs.fromBundle reads.
 */
class ChapterAndTopicsFilterSheetActionArgs(val chapters: Array<Chapters>) : NavDirections {
    override val actionId: Int
        get() = R.id.action_tpSubjectDetailsFragment_to_chapterAndTopicsFilterSheet

    override val arguments: Bundle
        get() = Bundle().apply { putParcelableArray("list", chapters) }
}

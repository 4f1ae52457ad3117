package defaults

import androidx.navigation.NavDirections
import app.studyplan.ActionOpenChapterFilter
import com.zentatra.medace.api.studyplan.response.Chapter

/**
 * Shared defaults of the study-plan screens (held once in SharedDefaults): a count and a start
 * index, and the directions to the chapter filter of the current plan.
 */
class DefaultValues(val count: Int, val startIndex: Int) {

    /** Opens the chapter filter with [selectedChapter] chosen among [chapters]. */
    fun actionToStudyPlanFilter(selectedChapter: Chapter, chapters: Array<Chapter>): NavDirections =
        ActionOpenChapterFilter(selectedChapter, chapters)
}

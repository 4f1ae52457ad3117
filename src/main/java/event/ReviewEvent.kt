package event

import com.zentatra.medace.api.home.PlansItem
import com.zentatra.medace.api.home.StudyPlannerItem

/**
 * A tapped study-plan row handed on to its listener: exactly one of a text item, a planner item
 * or a plan item is set.
 */
data class ReviewEvent(
    val text: String?,
    val plannerItem: StudyPlannerItem?,
    val plan: PlansItem?
)

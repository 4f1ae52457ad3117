/*
 * Handles a selection callback that receives any value. A Chapter updates the fragment's view
 * model and the chapter list submitted to its adapter. A true Boolean records the first study
 * plan's _id as the selected plan id. Any other value, including false or null, does nothing.
 */
package app.studyplan

import com.zentatra.medace.api.studyplan.response.Chapter
import com.zentatra.medace.ui.studyplan.ViewStudyPlanFragment

/**
 * Filter the chapters of the first study plan in [ViewStudyPlanFragment] by the selected chapter
 * and submit them to its adapter.
 */
class ChapterSelectionHandler(
    private val fragment: ViewStudyPlanFragment
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (item) {
            is Chapter -> {
                fragment.run {
                    studyPlanViewModel.selectedChapter.value = item

                    // An id of "-1" submits every chapter of the first plan unfiltered. A null id
                    // is not "-1", so it takes the filter branch, where it keeps only chapters
                    // whose id is also null.
                    when (item.id.orEmpty()) {
                        "-1" -> {
                            adapter?.submitList(
                                studyPlanViewModel.studyPlanLiveData.value
                                    ?.studyplan?.get(0)?.chapters
                            )
                        }

                        else -> {
                            adapter?.submitList(
                                studyPlanViewModel.studyPlanLiveData.value
                                    ?.studyplan?.get(0)?.chapters
                                    ?.filter { it.id == item.id }
                            )
                        }
                    }

                    // The flag is set after the list is submitted, and is true for every id except
                    // "-1".
                    studyPlanViewModel.hasChapterFilter = item.id.orEmpty() != "-1"
                }
            }

            is Boolean -> {
                // The id falls back to an empty string when the live data, its plan list or the
                // first plan's _id is null.
                if (item) {
                    fragment.run {
                        studyPlanViewModel.selectedStudyPlanId.value =
                            studyPlanViewModel
                                .studyPlanLiveData
                                .value
                                ?.studyplan
                                ?.get(0)
                                ?._id.orEmpty()
                    }
                }
            }
        }
    }
}

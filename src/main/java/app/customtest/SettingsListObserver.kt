/*
 * Passes chip lists from the view model to the settings screen's adapters, with mode picking the
 * target: 0 for the type adapter, 1 for the topic adapter and any other value for the difficulty
 * adapter. Lists may be null and are passed to submitList unchanged.
 */
package app.customtest

import com.zentatra.medace.model.ChipsetModel
import com.zentatra.medace.ui.test.customtest.CTTestSettingsFragment
import filters.ViewUtils

class SettingsListObserver(
    val fragment: CTTestSettingsFragment,
    val mode: Int
) : (List<ChipsetModel>?) -> Unit {

    override fun invoke(list: List<ChipsetModel>?) {
        when (mode) {
            0 -> with(fragment) {
                typeAdapter?.submitList(list)
            }
            1 -> with(fragment) {
                topicAdapter?.submitList(list)
                // Shows the topic-category section each time its list arrives.
                with(binding) {
                    ViewUtils.show(viewTopicCategory.root)
                }
            }
            else -> with(fragment) {
                difficultyAdapter?.submitList(list)
                with(binding) {
                    ViewUtils.show(viewQuestionModeDifficultyLevel.root)
                    ViewUtils.show(questionsSelectionGroup)
                    // Outside subject mode, the test-type group is shown and the practice
                    // selection is reset. In subject mode, test type is hidden and the timer group
                    // is shown instead.
                    if (!ctViewModel.isSubjectTopicMode()) {
                        ViewUtils.show(testTypeGroup)
                        resetPracticeSelection()
                    } else {
                        ViewUtils.hide(testTypeGroup)
                        ViewUtils.show(testTimerGroup)
                    }
                }
            }
        }
    }
}

/*
 * Handles chip taps in three chip sections of the custom-test settings screen, with mode choosing
 * the section: 0 for the list behind typeAdapter (topicsLiveData), 1 for difficulty, and any other
 * value for topic category. Each tap marks the chosen chip in the view model's list through
 * CTCreateTestViewModel.updateChipSelection, writes the list back to its LiveData and redraws the
 * section's adapter. A type tap then replaces the topic-category chips with a fresh unselected set
 * and hides the later sections. A topic-category tap replaces the difficulty chips and
 * reconfigures the question-count seek bar and its marker. All state is held by the fragment and
 * its ctViewModel, which are reached through with(fragment).
 */
package app.customtest

import android.widget.TextView
import com.zentatra.medace.R
import com.zentatra.medace.model.ChipsetModel
import com.zentatra.medace.ui.test.customtest.CTCreateTestViewModel
import com.zentatra.medace.ui.test.customtest.CTTestSettingsFragment
import filters.ViewUtils
import app.listener.IndexedObjectListener

class SettingsChipListener(
    val fragment: CTTestSettingsFragment,
    val mode: Int
) : IndexedObjectListener {

    /**
     * Casts obj to ChipsetModel, which throws if obj is null or of another type. The index is
     * ignored, and every mode value hands the chip on in the same way.
     */
    override fun onItemClick(index: Int, obj: Any?) {
        when (mode) {
            0 -> with(fragment) {
                onChipSelected(obj as ChipsetModel)
            }
            1 -> with(fragment) {
                onChipSelected(obj as ChipsetModel)
            }
            else -> with(fragment) {
                onChipSelected(obj as ChipsetModel)
            }
        }
    }

    fun onChipSelected(chipsetModel: ChipsetModel) {
        when (mode) {
            0 -> with(fragment) {
                // updateChipSelection edits the current list in place. Assigning that same list
                // back to value is what makes the LiveData dispatch it to its observers.
                ctViewModel.topicsLiveData.apply {
                    value = ctViewModel.topicsLiveData.value.apply {
                        CTCreateTestViewModel.updateChipSelection(
                            chipsetModel,
                            this,
                            ctViewModel.isSubjectTopicMode()
                        )
                    }
                }
                // Redraws every row so the changed selection shows, since the list object itself
                // was edited in place rather than replaced.
                typeAdapter?.notifyDataSetChanged()

                ctViewModel.apply {
                    // The replacement set depends on isSubjectTopicMode: three chips with fixed
                    // question counts in subject mode, otherwise must, nice and may-know chips
                    // with fixed MCQ counts. Every chip starts unselected, so any earlier
                    // topic-category choice is dropped.
                    topicCategoryChips.value =
                        if (isSubjectTopicMode()) arrayListOf(
                            ChipsetModel(
                                context.getString(R.string.all),
                                "12 Questions",
                                false
                            ),
                            ChipsetModel(
                                context.getString(R.string.unattempted),
                                "11 Questions",
                                false
                            ),
                            ChipsetModel(
                                context.getString(R.string.bookmarked),
                                "0 Questions",
                                false
                            ),
                        )
                        else arrayListOf(
                            ChipsetModel(
                                context.getString(R.string.must_know),
                                "180 MCQs",
                                false
                            ),
                            ChipsetModel(
                                context.getString(R.string.nice_to_know),
                                "100 MCQs",
                                false
                            ),
                            ChipsetModel(
                                context.getString(R.string.may_know),
                                "50 MCQs",
                                false
                            ),
                        )
                }

                with(binding) {
                    // After a type change only the topic-category list stays in play. The
                    // difficulty section and the question-count, test-type and timer groups are
                    // hidden.
                    ViewUtils.hide(viewQuestionModeDifficultyLevel.root)
                    ViewUtils.hide(questionsSelectionGroup)
                    ViewUtils.hide(testTypeGroup)
                    ViewUtils.hide(testTimerGroup)
                }
            }
            // A difficulty tap updates only the difficulty list and its adapter. No other section
            // is reset or reconfigured.
            1 -> with(fragment) {
                ctViewModel.difficultyChips.apply {
                    value = ctViewModel.difficultyChips.value.apply {
                        CTCreateTestViewModel.updateChipSelection(
                            chipsetModel,
                            this,
                            ctViewModel.isSubjectTopicMode()
                        )
                    }
                }

                difficultyAdapter?.notifyDataSetChanged()
            }
            else -> with(fragment) {
                ctViewModel.topicCategoryChips.apply {
                    value = ctViewModel.topicCategoryChips.value.apply {
                        // Passes false as the mode flag whatever isSubjectTopicMode returns,
                        // unlike the other two sections, which pass the view model's current mode.
                        CTCreateTestViewModel.updateChipSelection(
                            chipsetModel,
                            this,
                            false
                        )
                    }
                }

                topicAdapter?.notifyDataSetChanged()

                ctViewModel.apply {
                    // Replaces the difficulty chips, all unselected. Subject mode gets three
                    // levels with empty count text; otherwise four MCQ categories get fixed
                    // counts.
                    difficultyChips.value =
                        if (isSubjectTopicMode()) arrayListOf(
                            ChipsetModel(
                                context.getString(R.string.easy),
                                "",
                                false
                            ),
                            ChipsetModel(
                                context.getString(R.string.medium),
                                "",
                                false
                            ),
                            ChipsetModel(
                                context.getString(R.string.difficult),
                                "",
                                false
                            )
                        )
                        else arrayListOf(
                            ChipsetModel(
                                context.getString(R.string.unattempted),
                                "10 MCQs",
                                false
                            ),
                            ChipsetModel(
                                context.getString(R.string.incorrect),
                                "20 MCQs",
                                false
                            ),
                            ChipsetModel(
                                context.getString(R.string.bookmarked),
                                "10 MCQs",
                                false
                            ),
                            ChipsetModel(
                                context.getString(R.string.tests_guessed),
                                "50 MCQs",
                                false
                            )
                        )
                }

                val maxMCQsLimit: Int
                val maxMCQs: Int
                val step: Int
                val dividerInterval: Float
                // Picks the seek-bar range. Subject mode uses 5 to 10 in steps of 1. Otherwise the
                // range is 25 to 100 in steps of 25 when the tapped chip's title equals the
                // localized must-know label, and 10 to 50 in steps of 10 for any other title. The
                // title is compared with display text, so the match depends on the current
                // locale's string.
                if (ctViewModel.isSubjectTopicMode()) {
                    maxMCQsLimit = 5
                    maxMCQs = 10
                    step = 1
                    dividerInterval = 1f
                } else if (chipsetModel.title == context?.getString(R.string.must_know)) {
                    maxMCQsLimit = 25
                    maxMCQs = 100
                    step = 25
                    dividerInterval = 25f
                } else {
                    maxMCQsLimit = 10
                    maxMCQs = 50
                    step = 10
                    dividerInterval = 10f
                }

                with(binding) {
                    tvMaxQuestions.text =
                        if (ctViewModel.isSubjectTopicMode())
                            // Subject mode shows the bounds as a span, for example "5-10".
                            getString(
                                R.string.max_question_bs,
                                "${maxMCQsLimit}-${maxMCQs}"
                            ) else {
                            // Lists every selectable count, separated by "/"
                            var range = ""
                            // For must-know the loop visits 25, 50, 75 and 100. The first count
                            // starts the string and each later count is appended after "/", giving
                            // "25/50/75/100"; the default case gives "10/20/30/40/50".
                            for (count in maxMCQsLimit..maxMCQs step step) {
                                range = if (count == maxMCQsLimit) count.toString() else "$range/$count"
                            }
                            getString(R.string.max_question_tp, range)
                        }

                    seekNumberOfQuestion.apply {
                        MIN = maxMCQsLimit
                        MAX = maxMCQs
                        // The bar's own max is the span between the bounds: 75 for must-know, 40
                        // for the default case and 5 in subject mode. MIN and MAX keep the actual
                        // bounds, and progress restarts at 0 on every topic-category tap.
                        max = MAX - MIN
                        progress = 0

                        // The text interval, divider interval and stepSize all come from step, so
                        // labels, dividers and stops use the same spacing. dividerInterval is
                        // converted back to Int here.
                        setTextLocationMode(0)
                        setTextInterval(step)
                        setTextColor(R.color.day_night_dark_blue_45_blue18)
                        setTextSize(R.dimen.txt_size_10)
                        setDividerInterval(dividerInterval.toInt())
                        setDividerColor(R.color.day_night_dark_blue_45_blue18)
                        setDividerStrokeWidth(R.dimen.size_1)
                        stepSize = step
                        // On each change the listener passes the progress value to updateMarker as
                        // both its text and its position. The marker views are read from
                        // fragment.binding when the listener runs.
                        setSeekBarChangeListener { progress ->
                            updateMarker(
                                progress.toString(),
                                progress,
                                fragment.binding.marker.tvProgress as TextView,
                                fragment.binding.marker.vArrow
                            )
                        }
                    }

                    // Places the marker right away at the lower bound (25 for must-know) before
                    // the user moves the bar.
                    seekNumberOfQuestion.updateMarker(
                        maxMCQsLimit.toString(),
                        maxMCQsLimit,
                        marker.tvProgress as TextView,
                        marker.vArrow
                    )
                }
            }
        }
    }
}

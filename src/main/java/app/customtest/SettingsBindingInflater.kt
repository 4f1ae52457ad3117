/*
 * Builds the view binding for the custom-test settings screen by inflating its layout and
 * resolving each required child view by ID. Lookups run one after another inside a run block.
 * Before each lookup, missingId is set to the ID about to be searched, so a null result leaves the
 * block early and the code after it throws a NullPointerException naming that resource. Nested
 * layouts (header, two multi-item cards, footer and three chip sections) are wrapped in their own
 * bindings, and the marker binding is built inline with its own missing-ID check. The full
 * TestSettingsBinding is returned only after every lookup succeeds.
 */
package app.customtest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.seekbar.MedAceSeekBar
import app.binding.CustomTestHeaderBinding
import app.binding.FooterBinding
import app.binding.ItemMultiBinding
import app.binding.MarkerBinding
import app.binding.ChipSectionBinding
import app.binding.TestSettingsBinding
import androidx.viewbinding.ViewBindings

/**
 * Works wherever a (LayoutInflater, ViewGroup?, Boolean) factory is expected. The arguments are
 * the inflater, the optional parent and whether to attach the new view to that parent.
 */
object SettingsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> TestSettingsBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): TestSettingsBinding {
        // Inflates without attaching, so the parent only supplies layout parameters here.
        // Attaching, when asked for, happens just below as a separate step.
        val view = p1.inflate(R.layout.fragment_ct_test_settings, p2, false)
        if (p3) {
            // When the attach flag is true the parent must not be null; otherwise the !! throws
            // before any child is looked up.
            p2!!.addView(view)
        }
        // Id of the required child that is looked up next; reported when it is missing
        var missingId = R.id.btnToggleTimer
        // Each return@run leaves only this block, not invoke, so control falls through to the
        // throw after it. The successful path returns from invoke directly at the end of the
        // block.
        run {
            val btnToggleTimer =
                ViewBindings.findChildViewById(view, R.id.btnToggleTimer) as SwitchCompat? ?: return@run
            missingId = R.id.constraint_ct_test_settings
            // This lookup, like those for relative_seekbar, tv_question_selection and tvTimer,
            // only checks that the view exists; its result is not stored in the binding.
            ViewBindings.findChildViewById(view, R.id.constraint_ct_test_settings) as ConstraintLayout?
                ?: return@run
            missingId = R.id.create_custom_test_header
            val headerView = ViewBindings.findChildViewById<View>(view, R.id.create_custom_test_header) ?: return@run
            val createCustomTestHeader = CustomTestHeaderBinding.bind(headerView)
            missingId = R.id.cvPracticeMode
            val practiceModeView = ViewBindings.findChildViewById<View>(view, R.id.cvPracticeMode) ?: return@run
            val cvPracticeMode = ItemMultiBinding.bindPracticeMode(practiceModeView)
            missingId = R.id.cvTestMode
            val testModeView = ViewBindings.findChildViewById<View>(view, R.id.cvTestMode) ?: return@run
            val cvTestMode = ItemMultiBinding.bindPracticeMode(testModeView)
            missingId = R.id.footer
            val footerView = ViewBindings.findChildViewById<View>(view, R.id.footer) ?: return@run
            val footer = FooterBinding.bind(footerView)
            missingId = R.id.marker
            val markerView = ViewBindings.findChildViewById<View>(view, R.id.marker) ?: return@run
            // The cast throws ClassCastException if the marker's root view is not a
            // ConstraintLayout.
            val markerLayout = markerView as ConstraintLayout
            var missingMarkerId = R.id.tvProgress
            // Marker children use their own missingMarkerId, because a failure here must name the
            // marker's child rather than an ID from the outer layout.
            val tvProgress = ViewBindings.findChildViewById(markerView, R.id.tvProgress) as TextView?
            val vArrow = tvProgress?.let {
                missingMarkerId = R.id.vArrow
                ViewBindings.findChildViewById<View>(markerView, R.id.vArrow)
            }
            // Throws at once instead of leaving the run block, because missingId still holds the
            // marker ID, and that view was found.
            if (tvProgress == null || vArrow == null) {
                val resourceName = markerView.resources.getResourceName(missingMarkerId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            val marker = MarkerBinding(markerLayout, tvProgress, vArrow)
            missingId = R.id.questionsSelectionGroup
            val questionsSelectionGroup =
                ViewBindings.findChildViewById(view, R.id.questionsSelectionGroup) as Group? ?: return@run
            missingId = R.id.relative_seekbar
            ViewBindings.findChildViewById(view, R.id.relative_seekbar) as ConstraintLayout? ?: return@run
            missingId = R.id.seek_number_of_question
            val seekNumberOfQuestion =
                ViewBindings.findChildViewById(view, R.id.seek_number_of_question) as MedAceSeekBar?
                    ?: return@run
            missingId = R.id.testTimerGroup
            val testTimerGroup =
                ViewBindings.findChildViewById(view, R.id.testTimerGroup) as Group? ?: return@run
            missingId = R.id.testTypeGroup
            val testTypeGroup =
                ViewBindings.findChildViewById(view, R.id.testTypeGroup) as Group? ?: return@run
            missingId = R.id.tv_max_questions
            val tvMaxQuestions =
                ViewBindings.findChildViewById(view, R.id.tv_max_questions) as TextView? ?: return@run
            missingId = R.id.tv_number_of_question
            val tvNumberOfQuestion =
                ViewBindings.findChildViewById(view, R.id.tv_number_of_question) as TextView? ?: return@run
            missingId = R.id.tv_question_selection
            ViewBindings.findChildViewById(view, R.id.tv_question_selection) as TextView? ?: return@run
            missingId = R.id.tv_test_mode
            val tvTestMode =
                ViewBindings.findChildViewById(view, R.id.tv_test_mode) as TextView? ?: return@run
            missingId = R.id.tvTimer
            ViewBindings.findChildViewById(view, R.id.tvTimer) as AppCompatTextView? ?: return@run
            missingId = R.id.tv_timer_note
            val tvTimerNote =
                ViewBindings.findChildViewById(view, R.id.tv_timer_note) as TextView? ?: return@run
            missingId = R.id.viewQbankQuestionType
            val qbankQuestionTypeView =
                ViewBindings.findChildViewById<View>(view, R.id.viewQbankQuestionType) ?: return@run
            val viewQbankQuestionType = ChipSectionBinding.bind(qbankQuestionTypeView)
            missingId = R.id.viewQuestionModeDifficultyLevel
            val difficultyLevelView =
                ViewBindings.findChildViewById<View>(view, R.id.viewQuestionModeDifficultyLevel) ?: return@run
            val viewQuestionModeDifficultyLevel = ChipSectionBinding.bind(difficultyLevelView)
            missingId = R.id.viewTopicCategory
            val topicCategoryView =
                ViewBindings.findChildViewById<View>(view, R.id.viewTopicCategory) ?: return@run
            val viewTopicCategory = ChipSectionBinding.bind(topicCategoryView)
            // Returns from invoke itself, which is allowed because run is inline. The root is cast
            // to ConstraintLayout, and the cast throws if the layout root is another type.
            return TestSettingsBinding(
                view as ConstraintLayout,
                btnToggleTimer,
                createCustomTestHeader,
                cvPracticeMode,
                cvTestMode,
                footer,
                marker,
                questionsSelectionGroup,
                seekNumberOfQuestion,
                testTimerGroup,
                testTypeGroup,
                tvMaxQuestions,
                tvNumberOfQuestion,
                tvTestMode,
                tvTimerNote,
                viewQbankQuestionType,
                viewQuestionModeDifficultyLevel,
                viewTopicCategory
            )
        }
        // Reached only through a return@run, when missingId holds the first required ID whose
        // lookup returned null. That ID is turned into its resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

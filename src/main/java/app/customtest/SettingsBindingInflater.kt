package app.customtest

import android.view.LayoutInflater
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
import views.ViewLookup

/**
 * Builds a TestSettingsBinding from fragment_ct_test_settings. The parameters follow the
 * inflate(inflater, parent, attachToParent) shape.
 */
object SettingsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> TestSettingsBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): TestSettingsBinding {
        // Inflated without attaching, so p3 alone decides attachment. If p3 is true while p2 is
        // null, the !! below throws.
        val view = p1.inflate(R.layout.fragment_ct_test_settings, p2, false)
        if (p3) {
            p2!!.addView(view)
        }
        // Id of the required child that is looked up next; reported when it is missing
        var missingId = R.id.btnToggleTimer
        // missingId is set before each lookup. A null result leaves the block early, and the throw
        // after it names that id. Only a layout with every required child reaches the return.
        run {
            val btnToggleTimer =
                ViewLookup.findChildViewById(R.id.btnToggleTimer, view) as SwitchCompat? ?: return@run
            missingId = R.id.constraint_ct_test_settings
            // This child, relative_seekbar, tv_question_selection and tvTimer are only checked for
            // presence. They are not kept in the binding.
            ViewLookup.findChildViewById(R.id.constraint_ct_test_settings, view) as ConstraintLayout?
                ?: return@run
            missingId = R.id.create_custom_test_header
            val headerView = ViewLookup.findChildViewById(R.id.create_custom_test_header, view) ?: return@run
            val createCustomTestHeader = CustomTestHeaderBinding.bind(headerView)
            missingId = R.id.cvPracticeMode
            val practiceModeView = ViewLookup.findChildViewById(R.id.cvPracticeMode, view) ?: return@run
            val cvPracticeMode = ItemMultiBinding.bindPracticeMode(practiceModeView)
            missingId = R.id.cvTestMode
            val testModeView = ViewLookup.findChildViewById(R.id.cvTestMode, view) ?: return@run
            val cvTestMode = ItemMultiBinding.bindPracticeMode(testModeView)
            missingId = R.id.footer
            val footerView = ViewLookup.findChildViewById(R.id.footer, view) ?: return@run
            val footer = FooterBinding.bind(footerView)
            missingId = R.id.marker
            val markerView = ViewLookup.findChildViewById(R.id.marker, view) ?: return@run
            // A direct cast: a marker of the wrong type throws ClassCastException rather than the
            // missing-view error.
            val markerLayout = markerView as ConstraintLayout
            // Marker children are searched inside markerView, not the root, with their own id
            // tracking. vArrow is only looked up once tvProgress is found, so the error names the
            // first absent child.
            var missingMarkerId = R.id.tvProgress
            val tvProgress = ViewLookup.findChildViewById(R.id.tvProgress, markerView) as TextView?
            val vArrow = tvProgress?.let {
                missingMarkerId = R.id.vArrow
                ViewLookup.findChildViewById(R.id.vArrow, markerView)
            }
            if (tvProgress == null || vArrow == null) {
                val resourceName = markerView.resources.getResourceName(missingMarkerId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            val marker = MarkerBinding(markerLayout, tvProgress, vArrow)
            missingId = R.id.questionsSelectionGroup
            val questionsSelectionGroup =
                ViewLookup.findChildViewById(R.id.questionsSelectionGroup, view) as Group? ?: return@run
            missingId = R.id.relative_seekbar
            ViewLookup.findChildViewById(R.id.relative_seekbar, view) as ConstraintLayout? ?: return@run
            missingId = R.id.seek_number_of_question
            val seekNumberOfQuestion =
                ViewLookup.findChildViewById(R.id.seek_number_of_question, view) as MedAceSeekBar?
                    ?: return@run
            missingId = R.id.testTimerGroup
            val testTimerGroup =
                ViewLookup.findChildViewById(R.id.testTimerGroup, view) as Group? ?: return@run
            missingId = R.id.testTypeGroup
            val testTypeGroup =
                ViewLookup.findChildViewById(R.id.testTypeGroup, view) as Group? ?: return@run
            missingId = R.id.tv_max_questions
            val tvMaxQuestions =
                ViewLookup.findChildViewById(R.id.tv_max_questions, view) as TextView? ?: return@run
            missingId = R.id.tv_number_of_question
            val tvNumberOfQuestion =
                ViewLookup.findChildViewById(R.id.tv_number_of_question, view) as TextView? ?: return@run
            missingId = R.id.tv_question_selection
            ViewLookup.findChildViewById(R.id.tv_question_selection, view) as TextView? ?: return@run
            missingId = R.id.tv_test_mode
            val tvTestMode =
                ViewLookup.findChildViewById(R.id.tv_test_mode, view) as TextView? ?: return@run
            missingId = R.id.tvTimer
            ViewLookup.findChildViewById(R.id.tvTimer, view) as AppCompatTextView? ?: return@run
            missingId = R.id.tv_timer_note
            val tvTimerNote =
                ViewLookup.findChildViewById(R.id.tv_timer_note, view) as TextView? ?: return@run
            missingId = R.id.viewQbankQuestionType
            val qbankQuestionTypeView =
                ViewLookup.findChildViewById(R.id.viewQbankQuestionType, view) ?: return@run
            val viewQbankQuestionType = ChipSectionBinding.bind(qbankQuestionTypeView)
            missingId = R.id.viewQuestionModeDifficultyLevel
            val difficultyLevelView =
                ViewLookup.findChildViewById(R.id.viewQuestionModeDifficultyLevel, view) ?: return@run
            val viewQuestionModeDifficultyLevel = ChipSectionBinding.bind(difficultyLevelView)
            missingId = R.id.viewTopicCategory
            val topicCategoryView =
                ViewLookup.findChildViewById(R.id.viewTopicCategory, view) ?: return@run
            val viewTopicCategory = ChipSectionBinding.bind(topicCategoryView)
            // The layout root must be a ConstraintLayout, or this cast throws.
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
        // Reached only when a lookup returned null. missingId then holds that view's id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

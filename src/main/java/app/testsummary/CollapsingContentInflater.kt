/*
 * Builds the view binding for the collapsing header of the test summary from its layout resource.
 * invoke inflates the layout without attaching it, adds it to the parent on request, then looks up
 * each child by id in a fixed order. Each lookup runs only if the one before it succeeded. The
 * first id that yields no view is reported in a NullPointerException, and the found views reach
 * the binding constructor only when every lookup succeeds. The object is itself a three-argument
 * function, so it can be passed wherever an inflater, optional parent and attach flag must produce
 * a binding.
 */
package app.testsummary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import app.binding.TestSummaryCollapsingBinding
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceProgressBar
import com.zentatra.medace.ui.common.component.MedAceTextView
import com.zentatra.medace.ui.common.component.piechart.MedAcePieChart
import androidx.viewbinding.ViewBindings

/**
 * Holds no state, so one instance serves every caller, and each invoke call inflates a fresh view
 * tree of its own.
 */
object CollapsingContentInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, TestSummaryCollapsingBinding> {
    /**
     * Either returns a binding in which every constructor argument is a found, non-null view, or
     * throws; it never hands back a partly filled binding.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): TestSummaryCollapsingBinding {
        // Passing false for attach makes inflate return the layout's own root rather than the
        // parent, so rootView is always the tree searched below; a non-null parent is still used
        // to build the root's layout parameters.
        val rootView = inflater.inflate(
            R.layout.layout_tp_test_summary_collapsing_content,
            parent,
            false
        )
        // Attaching is done by hand after inflation; with attachToParent true and a null parent,
        // the !! throws a NullPointerException before any lookup runs.
        if (attachToParent) {
            parent!!.addView(rootView)
        }
        // id of the view looked up last, reported when a required view is missing
        var id = R.id.dotted_line1
        // findChildViewById searches the descendants of rootView for the id; on a null result none
        // of the nested branches runs and control falls through to the throw at the end.
        val dottedLine1: View? = ViewBindings.findChildViewById(rootView, R.id.dotted_line1)
        if (dottedLine1 != null) {
            // id moves to the next resource before each lookup, so a failing lookup reports its
            // own view: a missing dotted_line2 is reported as dotted_line2, not as dotted_line1.
            id = R.id.dotted_line2
            val dottedLine2: View? = ViewBindings.findChildViewById(rootView, R.id.dotted_line2)
            if (dottedLine2 != null) {
                id = R.id.guessCommunityAverage
                // The nullable cast lets a missing view reach the null check, but a view with this
                // id and a different class throws ClassCastException here instead of the
                // missing-view message.
                val guessCommunityAverage =
                    ViewBindings.findChildViewById(rootView, R.id.guessCommunityAverage) as Group?
                if (guessCommunityAverage != null) {
                    id = R.id.guessGroup
                    val guessGroup = ViewBindings.findChildViewById(rootView, R.id.guessGroup) as Group?
                    if (guessGroup != null) {
                        // Both guidelines must be found for the chain to go on; a layout without
                        // either one ends in the exception under that guideline's id.
                        id = R.id.guidelineLeft
                        val guidelineLeft = ViewBindings.findChildViewById(rootView, R.id.guidelineLeft) as Guideline?
                        if (guidelineLeft != null) {
                            id = R.id.guidelineRight
                            val guidelineRight = ViewBindings.findChildViewById(rootView, R.id.guidelineRight) as Guideline?
                            if (guidelineRight != null) {
                                // The root is cast only after the guideline checks, so a root that
                                // is not a ConstraintLayout throws ClassCastException at this
                                // point. rootView2 is the same object as rootView, held under its
                                // concrete type for the binding constructor.
                                val rootView2 = rootView as ConstraintLayout
                                // Later lookups still search rootView; it and rootView2 are one
                                // object, so either finds the same children.
                                id = R.id.piechart_summary
                                val pieChartSummary =
                                    ViewBindings.findChildViewById(rootView, R.id.piechart_summary) as MedAcePieChart?
                                if (pieChartSummary != null) {
                                    id = R.id.test_progress
                                    val testProgress =
                                        ViewBindings.findChildViewById(rootView, R.id.test_progress) as MedAceProgressBar?
                                    if (testProgress != null) {
                                        // The community-average text and its label are looked up
                                        // separately, and both must exist for the binding to be
                                        // built.
                                        id = R.id.tv_community_average
                                        val tvCommunityAverage =
                                            ViewBindings.findChildViewById(rootView, R.id.tv_community_average) as MedAceTextView?
                                        if (tvCommunityAverage != null) {
                                            id = R.id.tv_community_average_label
                                            val tvCommunityAverageLabel =
                                                ViewBindings.findChildViewById(rootView, R.id.tv_community_average_label) as MedAceTextView?
                                            if (tvCommunityAverageLabel != null) {
                                                // The counts for correct, incorrect and skipped
                                                // answers are separate lookups, and a missing one
                                                // stops the chain at its own id.
                                                id = R.id.tv_correct
                                                val tvCorrect =
                                                    ViewBindings.findChildViewById(rootView, R.id.tv_correct) as MedAceTextView?
                                                if (tvCorrect != null) {
                                                    id = R.id.tv_duration_taken_to_complete_exam
                                                    val tvDurationTakenToCompleteExam =
                                                        ViewBindings.findChildViewById(rootView, R.id.tv_duration_taken_to_complete_exam) as MedAceTextView?
                                                    if (tvDurationTakenToCompleteExam != null) {
                                                        // The duration label is required like the value
                                                        // before it; a layout that drops it fails here even
                                                        // though the value view was found.
                                                        id = R.id.tv_duration_taken_to_complete_exam_label
                                                        val tvDurationTakenToCompleteExamLabel =
                                                            ViewBindings.findChildViewById(rootView, R.id.tv_duration_taken_to_complete_exam_label) as MedAceTextView?
                                                        if (tvDurationTakenToCompleteExamLabel != null) {
                                                            // The guessing block is checked text by text:
                                                            // correct, incorrect and percentage, then the
                                                            // total-guessed views further down.
                                                            id = R.id.tv_guessing_correct
                                                            val tvGuessingCorrect =
                                                                ViewBindings.findChildViewById(rootView, R.id.tv_guessing_correct) as MedAceTextView?
                                                            if (tvGuessingCorrect != null) {
                                                                id = R.id.tv_guessing_incorrect
                                                                val tvGuessingIncorrect =
                                                                    ViewBindings.findChildViewById(rootView, R.id.tv_guessing_incorrect) as MedAceTextView?
                                                                if (tvGuessingIncorrect != null) {
                                                                    id = R.id.tv_guessing_percentage
                                                                    val tvGuessingPercentage =
                                                                        ViewBindings.findChildViewById(rootView, R.id.tv_guessing_percentage) as MedAceTextView?
                                                                    if (tvGuessingPercentage != null) {
                                                                        id = R.id.tv_incorrect
                                                                        val tvIncorrect =
                                                                            ViewBindings.findChildViewById(rootView, R.id.tv_incorrect) as MedAceTextView?
                                                                        if (tvIncorrect != null) {
                                                                            id = R.id.tv_skipped
                                                                            val tvSkipped =
                                                                                ViewBindings.findChildViewById(rootView, R.id.tv_skipped) as MedAceTextView?
                                                                            if (tvSkipped != null) {
                                                                                id = R.id.tv_test_subject_name
                                                                                val tvTestSubjectName =
                                                                                    ViewBindings.findChildViewById(rootView, R.id.tv_test_subject_name) as MedAceTextView?
                                                                                if (tvTestSubjectName != null) {
                                                                                    // Each required view adds one nesting level. Adding
                                                                                    // a view means adding a level together with its own
                                                                                    // id assignment; without that assignment, a failure
                                                                                    // is reported under the previous view's id.
                                                                                    id = R.id.tv_test_submitted_date_time
                                                                                    val tvTestSubmittedDateTime =
                                                                                        ViewBindings.findChildViewById(rootView, R.id.tv_test_submitted_date_time) as MedAceTextView?
                                                                                    if (tvTestSubmittedDateTime != null) {
                                                                                        id = R.id.tv_total_guessed
                                                                                        val tvTotalGuessed =
                                                                                            ViewBindings.findChildViewById(rootView, R.id.tv_total_guessed) as MedAceTextView?
                                                                                        if (tvTotalGuessed != null) {
                                                                                            // This is the last lookup. When it succeeds every
                                                                                            // required id has been found, and id is not read
                                                                                            // again.
                                                                                            id = R.id.tv_total_guessed_count
                                                                                            val tvTotalGuessedCount =
                                                                                                ViewBindings.findChildViewById(rootView, R.id.tv_total_guessed_count) as MedAceTextView?
                                                                                            if (tvTotalGuessedCount != null) {
                                                                                                // Reached only when every check above passed. The
                                                                                                // arguments are positional, so after any change to
                                                                                                // the lookups or to the binding this list must still
                                                                                                // follow the constructor's parameter order.
                                                                                                return TestSummaryCollapsingBinding(
                                                                                                    rootView2,
                                                                                                    dottedLine1,
                                                                                                    dottedLine2,
                                                                                                    guessCommunityAverage,
                                                                                                    guessGroup,
                                                                                                    pieChartSummary,
                                                                                                    testProgress,
                                                                                                    tvCommunityAverage,
                                                                                                    tvCorrect,
                                                                                                    tvDurationTakenToCompleteExam,
                                                                                                    tvGuessingCorrect,
                                                                                                    tvGuessingIncorrect,
                                                                                                    tvIncorrect,
                                                                                                    tvSkipped,
                                                                                                    tvTestSubjectName,
                                                                                                    tvTestSubmittedDateTime,
                                                                                                    tvTotalGuessedCount
                                                                                                )
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here. getResourceName turns the last stored id into
        // its resource name, so the message names the missing view instead of printing a bare
        // integer.
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
    }
}

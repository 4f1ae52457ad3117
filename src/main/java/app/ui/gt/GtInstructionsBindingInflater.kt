package app.ui.gt

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import bindingutil.ViewFinder
import com.zentatra.medace.R
import com.zentatra.medace.databinding.FragmentGtInstructionsBinding
import app.binding.ProgressBarBinding
import com.zentatra.medace.ui.common.component.MedAceButton

/**
 * Binding inflater for the grand-test instructions layout, usable wherever a (LayoutInflater,
 * ViewGroup?, Boolean) factory is expected.
 */
object GtInstructionsBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentGtInstructionsBinding {
  public override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): FragmentGtInstructionsBinding {
    // Inflating with attachToParent false keeps the layout root as the return value; attaching
    // here would return the parent instead, so the view is added by hand below.
    val root = inflater.inflate(R.layout.fragment_gt_instructions, parent, false)
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws here.
      parent!!.addView(root)
    }
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    var id = R.id.btnStartTest
    // A lookup that finds nothing leaves this block for the throw below, with id still holding the
    // view sought at that moment.
    run missing@{
      // A view present under this id but of another type fails the cast with ClassCastException
      // rather than being reported as missing.
      val btnStartTest = ViewFinder.findChildViewById(R.id.btnStartTest, root) as MedAceButton?
          ?: return@missing
      id = R.id.clWebLinkContainer
      val clWebLinkContainer = ViewFinder.findChildViewById(R.id.clWebLinkContainer, root) as ConstraintLayout?
          ?: return@missing
      id = R.id.constraintLayoutDetails
      // Results that are not stored are still required: their absence fails inflation even though
      // the binding does not hold them.
      ViewFinder.findChildViewById(R.id.constraintLayoutDetails, root) as ConstraintLayout?
          ?: return@missing
      id = R.id.ivInformation
      ViewFinder.findChildViewById(R.id.ivInformation, root) as AppCompatImageView?
          ?: return@missing
      id = R.id.progress_bar
      // Checked only for presence, then handed to ProgressBarBinding.bind without a type cast.
      val progressBar = ViewFinder.findChildViewById(R.id.progress_bar, root)
          ?: return@missing
      ProgressBarBinding.bind(progressBar)
      id = R.id.rvInstructions
      val rvInstructions = ViewFinder.findChildViewById(R.id.rvInstructions, root) as RecyclerView?
          ?: return@missing
      id = R.id.scrollViewMain
      ViewFinder.findChildViewById(R.id.scrollViewMain, root) as NestedScrollView?
          ?: return@missing
      id = R.id.tv_duration_h
      ViewFinder.findChildViewById(R.id.tv_duration_h, root) as AppCompatTextView?
          ?: return@missing
      id = R.id.tv_duration_v
      val tvDurationV = ViewFinder.findChildViewById(R.id.tv_duration_v, root) as AppCompatTextView?
          ?: return@missing
      id = R.id.tv_information
      ViewFinder.findChildViewById(R.id.tv_information, root) as AppCompatTextView?
          ?: return@missing
      id = R.id.tv_instructions
      ViewFinder.findChildViewById(R.id.tv_instructions, root) as AppCompatTextView?
          ?: return@missing
      id = R.id.tvLink
      ViewFinder.findChildViewById(R.id.tvLink, root) as TextView?
          ?: return@missing
      id = R.id.tvLinkTitle
      ViewFinder.findChildViewById(R.id.tvLinkTitle, root) as TextView?
          ?: return@missing
      id = R.id.tv_marks_correct_h
      ViewFinder.findChildViewById(R.id.tv_marks_correct_h, root) as AppCompatTextView?
          ?: return@missing
      id = R.id.tv_marks_correct_v
      val tvMarksCorrectV = ViewFinder.findChildViewById(R.id.tv_marks_correct_v, root) as AppCompatTextView?
          ?: return@missing
      id = R.id.tv_negative_mark_h
      ViewFinder.findChildViewById(R.id.tv_negative_mark_h, root) as AppCompatTextView?
          ?: return@missing
      id = R.id.tv_negative_mark_v
      val tvNegativeMarkV = ViewFinder.findChildViewById(R.id.tv_negative_mark_v, root) as AppCompatTextView?
          ?: return@missing
      id = R.id.tv_test_details
      ViewFinder.findChildViewById(R.id.tv_test_details, root) as AppCompatTextView?
          ?: return@missing
      id = R.id.tv_total_questions_h
      ViewFinder.findChildViewById(R.id.tv_total_questions_h, root) as AppCompatTextView?
          ?: return@missing
      id = R.id.tv_total_questions_v
      val tvTotalQuestionsV = ViewFinder.findChildViewById(R.id.tv_total_questions_v, root) as AppCompatTextView?
          ?: return@missing
      id = R.id.view_line_mca
      val viewLineMca = ViewFinder.findChildViewById(R.id.view_line_mca, root)
          ?: return@missing
      id = R.id.view_line_nm
      val viewLineNm = ViewFinder.findChildViewById(R.id.view_line_nm, root)
          ?: return@missing
      id = R.id.view_line_tq
      val viewLineTq = ViewFinder.findChildViewById(R.id.view_line_tq, root)
          ?: return@missing
      // The layout root must be a ConstraintLayout, or this cast throws.
      return FragmentGtInstructionsBinding(root as ConstraintLayout, btnStartTest,
          clWebLinkContainer, rvInstructions, tvDurationV, tvMarksCorrectV, tvNegativeMarkV,
          tvTotalQuestionsV, viewLineMca, viewLineNm, viewLineTq)
    }
    // getResourceName gives the full package:type/entry name, so for the first lookup the message
    // ends in "id/btnStartTest".
    val resourceName = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}

/*
 * Builds the view binding for the test instructions screen: the layout is inflated, optionally
 * attached to the parent, and every required child is looked up by id and type before the binding
 * is created. Lookups run in a fixed order inside a labelled block, and the id being sought is
 * recorded before each one. The first missing view therefore ends the block and is reported by its
 * resource name. Only some of the found views go into the binding; the rest are checked for
 * presence and type alone.
 */
package app.ui.gt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.zentatra.medace.R
import com.zentatra.medace.databinding.FragmentGtInstructionsBinding
import app.binding.ProgressBarBinding
import com.zentatra.medace.ui.common.component.MedAceButton

object GtInstructionsBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentGtInstructionsBinding {
  public override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): FragmentGtInstructionsBinding {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. Adding it by hand afterwards needs a non-null parent whenever attachToParent is true,
    // otherwise the !! throws.
    val root = inflater.inflate(R.layout.fragment_gt_instructions, parent, false)
    if (attachToParent) {
      parent!!.addView(root)
    }
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    var id = R.id.btnStartTest
    // run is inline, so the return inside it leaves invoke with the binding, while return@missing
    // only leaves the block and falls through to the error below.
    run missing@{
      val btnStartTest = ViewBindings.findChildViewById(root, R.id.btnStartTest) as MedAceButton?
          ?: return@missing
      // Set before the lookup so that, if clWebLinkContainer is absent, id names it rather than
      // btnStartTest.
      id = R.id.clWebLinkContainer
      val clWebLinkContainer = ViewBindings.findChildViewById(root, R.id.clWebLinkContainer) as ConstraintLayout?
          ?: return@missing
      id = R.id.constraintLayoutDetails
      // The result is not kept: the view only has to exist, and a view of another type would make
      // the cast throw ClassCastException.
      ViewBindings.findChildViewById(root, R.id.constraintLayoutDetails) as ConstraintLayout?
          ?: return@missing
      id = R.id.ivInformation
      ViewBindings.findChildViewById(root, R.id.ivInformation) as AppCompatImageView?
          ?: return@missing
      id = R.id.progress_bar
      val progressBar = ViewBindings.findChildViewById<View>(root, R.id.progress_bar)
          ?: return@missing
      ProgressBarBinding.bind(progressBar)
      id = R.id.rvInstructions
      val rvInstructions = ViewBindings.findChildViewById(root, R.id.rvInstructions) as RecyclerView?
          ?: return@missing
      id = R.id.scrollViewMain
      ViewBindings.findChildViewById(root, R.id.scrollViewMain) as NestedScrollView?
          ?: return@missing
      id = R.id.tv_duration_h
      ViewBindings.findChildViewById(root, R.id.tv_duration_h) as AppCompatTextView?
          ?: return@missing
      id = R.id.tv_duration_v
      val tvDurationV = ViewBindings.findChildViewById(root, R.id.tv_duration_v) as AppCompatTextView?
          ?: return@missing
      id = R.id.tv_information
      ViewBindings.findChildViewById(root, R.id.tv_information) as AppCompatTextView?
          ?: return@missing
      id = R.id.tv_instructions
      ViewBindings.findChildViewById(root, R.id.tv_instructions) as AppCompatTextView?
          ?: return@missing
      id = R.id.tvLink
      ViewBindings.findChildViewById(root, R.id.tvLink) as TextView?
          ?: return@missing
      id = R.id.tvLinkTitle
      ViewBindings.findChildViewById(root, R.id.tvLinkTitle) as TextView?
          ?: return@missing
      id = R.id.tv_marks_correct_h
      ViewBindings.findChildViewById(root, R.id.tv_marks_correct_h) as AppCompatTextView?
          ?: return@missing
      id = R.id.tv_marks_correct_v
      val tvMarksCorrectV = ViewBindings.findChildViewById(root, R.id.tv_marks_correct_v) as AppCompatTextView?
          ?: return@missing
      id = R.id.tv_negative_mark_h
      ViewBindings.findChildViewById(root, R.id.tv_negative_mark_h) as AppCompatTextView?
          ?: return@missing
      id = R.id.tv_negative_mark_v
      val tvNegativeMarkV = ViewBindings.findChildViewById(root, R.id.tv_negative_mark_v) as AppCompatTextView?
          ?: return@missing
      id = R.id.tv_test_details
      ViewBindings.findChildViewById(root, R.id.tv_test_details) as AppCompatTextView?
          ?: return@missing
      id = R.id.tv_total_questions_h
      ViewBindings.findChildViewById(root, R.id.tv_total_questions_h) as AppCompatTextView?
          ?: return@missing
      id = R.id.tv_total_questions_v
      val tvTotalQuestionsV = ViewBindings.findChildViewById(root, R.id.tv_total_questions_v) as AppCompatTextView?
          ?: return@missing
      id = R.id.view_line_mca
      val viewLineMca = ViewBindings.findChildViewById<View>(root, R.id.view_line_mca)
          ?: return@missing
      id = R.id.view_line_nm
      val viewLineNm = ViewBindings.findChildViewById<View>(root, R.id.view_line_nm)
          ?: return@missing
      id = R.id.view_line_tq
      val viewLineTq = ViewBindings.findChildViewById<View>(root, R.id.view_line_tq)
          ?: return@missing
      // The root must be a ConstraintLayout or this cast throws. The found views are passed by
      // position, so their order here must match the binding's constructor.
      return FragmentGtInstructionsBinding(root as ConstraintLayout, btnStartTest,
          clWebLinkContainer, rvInstructions, tvDurationV, tvMarksCorrectV, tvNegativeMarkV,
          tvTotalQuestionsV, viewLineMca, viewLineNm, viewLineTq)
    }
    // getResourceName gives the package:type/entry form, so the message shows a readable name
    // instead of the raw integer id.
    val resourceName = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}

/*
 * Inflates the edit-overdue-study-plan bottom sheet layout and wraps its views in a binding, and
 * serves as a function value taking (inflater, parent, attach). The layout is inflated detached
 * and added to the parent only when the attach flag is set. Required child views are then looked
 * up by id one at a time. The first one that is missing ends the lookups, and its resource name
 * goes into a NullPointerException.
 */
package app.overdue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.zentatra.medace.R
import app.binding.BottomSheetEditOverdueStudyPlanContentsBinding
import app.binding.ProgressLayoutBinding

public object BottomSheetEditOverdueContentsInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetEditOverdueStudyPlanContentsBinding {
  public override fun invoke(
    p1: LayoutInflater,
    p2: ViewGroup?,
    p3: Boolean,
  ): BottomSheetEditOverdueStudyPlanContentsBinding {
    // Passing false means inflate returns the layout's own root rather than the parent, while the
    // parent still supplies layout params.
    val root = p1.inflate(R.layout.bottom_sheet_edit_overdue_study_plan_contents, p2, false)
    if (p3) {
      // With attach set, the parent must be non-null; a null parent throws here.
      p2!!.addView(root)
    }
    // Id of the view being looked up; reported when that view is missing
    var id = R.id.linear_date_time
    // A null lookup leaves the run block early with id still holding the missing view's id. A full
    // set returns the binding straight out of invoke, so the code after the block runs only on
    // failure.
    run {
      val linearDateTime = ViewBindings.findChildViewById<LinearLayout>(root, id) ?: return@run
      id = R.id.progress_bar
      val progressBar = ViewBindings.findChildViewById<View>(root, id) ?: return@run
      ProgressLayoutBinding.bind(progressBar)
      id = R.id.topic_content
      val topicContent = ViewBindings.findChildViewById<ConstraintLayout>(root, id) ?: return@run
      id = R.id.tv_date
      val tvDate = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
      id = R.id.tv_desc
      val tvDesc = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
      id = R.id.tv_save
      val tvSave = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
      id = R.id.tv_set_date_time
      val tvSetDateTime = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
      id = R.id.tv_time
      val tvTime = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
      id = R.id.tv_title
      val tvTitle = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
      id = R.id.tv_topic_type
      val tvTopicType = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
      id = R.id.tv_type_name
      val tvTypeName = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
      id = R.id.view
      val view = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@run
      // The layout's root must be a ConstraintLayout, or this cast throws.
      return BottomSheetEditOverdueStudyPlanContentsBinding(
          rootView = root as ConstraintLayout,
          linearDateTime = linearDateTime,
          tvDate = tvDate,
          tvSave = tvSave,
          tvSetDateTime = tvSetDateTime,
          tvTime = tvTime,
          tvTitle = tvTitle,
          tvTopicType = tvTopicType,
          tvTypeName = tvTypeName
      )
    }
    // getResourceName gives the qualified "package:id/name" form of the missing id.
    val missingId = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $missingId")
  }
}

/*
 * Inflates a horizontal list item layout. It exposes the root, a more icon, a RecyclerView, a
 * header Group and two text views through getRoot and public fields. Construction runs through the
 * two-argument inflate, which checks nine children in a fixed order and throws on the first one
 * missing. The other overloads delegate to it, and the three-argument one may attach the result.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HorizontalLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView ivStudyPlanMore;

  public final RecyclerView rvHorizontal;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references in the
   * layout.
   */
  public final Group studyPlanHeaderGroup;

  public final TextView tvCheckYourMemory;

  public final TextView tvTask;

  public HorizontalLayoutBinding(ConstraintLayout rootLayout,
      ImageView ivStudyPlanMore, RecyclerView rvHorizontal,
      Group studyPlanHeaderGroup, TextView tvCheckYourMemory,
      TextView tvTask) {
    this.rootLayout = rootLayout;
    this.ivStudyPlanMore = ivStudyPlanMore;
    this.rvHorizontal = rvHorizontal;
    this.studyPlanHeaderGroup = studyPlanHeaderGroup;
    this.tvCheckYourMemory = tvCheckYourMemory;
    this.tvTask = tvTask;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated without container layout parameters.
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static HorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    HorizontalLayoutBinding binding = inflate(inflater, parent);
    // Both conditions are needed; a true flag with a null parent yields a detached binding without
    // error.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  public static HorizontalLayoutBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the view is never attached here; a parent, when given, only
    // supplies layout parameters.
    View rootView = inflater.inflate(R.layout.item_tp_horizontal_layout, parent, false);
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // iv_study_plan, linear_study_plan_title, top_barrier and tv_study_planner are required but
      // not kept in the binding, so removing any of them from the layout still breaks inflation.
      id = R.id.iv_study_plan;
      ImageView ivStudyPlan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStudyPlan == null) {
        break missingId;
      }

      id = R.id.iv_study_plan_more;
      ImageView ivStudyPlanMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStudyPlanMore == null) {
        break missingId;
      }

      id = R.id.linear_study_plan_title;
      LinearLayoutCompat linearStudyPlanTitle =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linearStudyPlanTitle == null) {
        break missingId;
      }

      id = R.id.rv_horizontal;
      RecyclerView rvHorizontal = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontal == null) {
        break missingId;
      }

      id = R.id.study_plan_header_group;
      Group studyPlanHeaderGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (studyPlanHeaderGroup == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.tvCheckYourMemory;
      TextView tvCheckYourMemory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckYourMemory == null) {
        break missingId;
      }

      id = R.id.tv_study_planner;
      TextView tvStudyPlanner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPlanner == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // Only the six stored views are passed, and the root cast to ConstraintLayout happens last,
      // after all nine lookups succeed.
      return new HorizontalLayoutBinding((ConstraintLayout) rootView, ivStudyPlanMore, rvHorizontal,
          studyPlanHeaderGroup, tvCheckYourMemory, tvTask);
    }
    // Worked case: if top_barrier is absent, the first five checks pass, id is left at
    // R.id.top_barrier, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_study_plan_subject_selection layout: a check icon, a filter title and a border
 * view under a ConstraintLayout root. The two-argument inflate does the work: it inflates without
 * attaching, checks the three children in order and returns a binding in which rootView and
 * contentLayout are the same object. The other overloads pass a null parent or attach afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

public final class StudyPlanSubjectSelectionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Set from the root itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final View viewBorder;

  public StudyPlanSubjectSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView tvFilterTitle, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.contentLayout = contentLayout;
    this.tvFilterTitle = tvFilterTitle;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanSubjectSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static StudyPlanSubjectSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    StudyPlanSubjectSelectionBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static StudyPlanSubjectSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_study_plan_subject_selection, parent, false);
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // Cast only after iv_check is found, so a missing iv_check is reported first, while a wrong
      // root type throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.view_border;
      // There is no cast, so the border may be any View.
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // contentLayout is passed as both rootView and contentLayout.
      return new StudyPlanSubjectSelectionBinding(contentLayout, ivCheck,
          contentLayout, tvFilterTitle, viewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

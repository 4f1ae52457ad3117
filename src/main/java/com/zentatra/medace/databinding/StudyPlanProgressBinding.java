/*
 * Gives typed access to the two images of the create-study-plan step slider. inflate inflates
 * layout_study_plan_progress, and bind finds the filled part and the track by id, throwing if
 * either is missing.
 */
package com.zentatra.medace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * Binds the step slider at the top of the create-study-plan screen: progressBar is the filled part
 * and track the whole bar.
 */
public final class StudyPlanProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from iv_slider_progress; despite its name it is an ImageView, not a progress widget.
   */
  @NonNull
  public final ImageView progressBar;

  /**
   * Bound from iv_slider_track.
   */
  @NonNull
  public final ImageView track;

  public StudyPlanProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView progressBar, @NonNull ImageView track) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.track = track;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanProgressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static StudyPlanProgressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root. With attachToParent true
    // the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_study_plan_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress image is checked first, so when both images are missing the message names
      // iv_slider_progress.
      id = R.id.iv_slider_progress;
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.iv_slider_track;
      ImageView track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new StudyPlanProgressBinding((ConstraintLayout) rootView, progressBar, track);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

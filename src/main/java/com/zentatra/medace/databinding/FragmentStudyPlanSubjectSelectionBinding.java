package com.zentatra.medace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

import app.studyplan.StudyPlanSubjectSelectionBindingInflater;

/**
 * Binding of fragment_study_plan_subject_selection (study-plan subject sheet), built by
 * StudyPlanSubjectSelectionBindingInflater. recyclerView is the subject list and contentLayout the
 * description block above it.
 */
public final class FragmentStudyPlanSubjectSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final TextView tvSave;

  /** Looked up by id in the constructor: cl_study_desc. */
  @NonNull
  public final ConstraintLayout contentLayout;

  /** The same object as {@link #rvChapter}, under the name other callers use. */
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentStudyPlanSubjectSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChapter, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.rvChapter = rvChapter;
    this.tvSave = tvSave;
    this.contentLayout = rootView.findViewById(R.id.cl_study_desc);
    this.recyclerView = rvChapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates through {@link StudyPlanSubjectSelectionBindingInflater}, which looks up every view. */
  @NonNull
  public static FragmentStudyPlanSubjectSelectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return StudyPlanSubjectSelectionBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}

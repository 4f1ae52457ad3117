package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zentatra.medace.R;

import app.customtest.SubjectTopicBindingInflater;

/**
 * Binding of fragment_ct_subject_topic_selection, built by SubjectTopicBindingInflater.
 * cbSelectAll is the "all" radio button and rvSubjects the subject list, under the names the
 * subject screen reads.
 */
public final class SubjectTopicSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTestHeaderBinding headerLayout;

  @NonNull
  public final FooterBinding bottomLayout;

  @NonNull
  public final MaterialRadioButton rbAll;

  @NonNull
  public final MaterialRadioButton rbChooseSubjects;

  @NonNull
  public final RecyclerView rvSubjectList;

  /** The same object as {@link #rbAll}, under the name other callers use. */
  @NonNull
  public final MaterialRadioButton cbSelectAll;

  /** The same object as {@link #rvSubjectList}, under the name other callers use. */
  @NonNull
  public final RecyclerView rvSubjects;

  public SubjectTopicSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTestHeaderBinding headerLayout, @NonNull FooterBinding bottomLayout,
      @NonNull MaterialRadioButton rbAll, @NonNull MaterialRadioButton rbChooseSubjects,
      @NonNull RecyclerView rvSubjectList) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.bottomLayout = bottomLayout;
    this.rbAll = rbAll;
    this.rbChooseSubjects = rbChooseSubjects;
    this.rvSubjectList = rvSubjectList;
    this.cbSelectAll = rbAll;
    this.rvSubjects = rvSubjectList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates through {@link SubjectTopicBindingInflater}, which looks up every view. */
  @NonNull
  public static SubjectTopicSelectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return SubjectTopicBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}

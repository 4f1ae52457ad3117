/*
 * Inflates the subject-landing layout and binds its list, empty-text view and progress bar into
 * one object. Every inflate overload ends in the three-argument one, which inflates, optionally
 * attaches and then calls bind. bind looks up the three children in a fixed order and fails with
 * the resource name of the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentatra.medace.R;

/**
 * Binds fragment_tp_subject_landing: the subjects holding the chosen kind of TP bookmark, with a count each.
 */
public final class FragmentTpSubjectLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSubjects;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentTpSubjectLandingBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSubjects, @NonNull TextView tvEmpty, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.rvSubjects = rvSubjects;
    this.tvEmpty = tvEmpty;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTpSubjectLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTpSubjectLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentTpSubjectLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; attaching is done by
    // hand below so that bind still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_tp_subject_landing, parent, false);
    // A null parent with attachToParent true is ignored, and the root is returned unattached.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTpSubjectLandingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so after a break it names the missing view: if
    // rv_bookmark_subjects is found but tv_subjects_empty is not, the block exits there,
    // progress_bar is never looked up, and the message names tv_subjects_empty.
    missingId: {
      id = R.id.rv_bookmark_subjects;
      RecyclerView rvSubjects = ViewBindings.findChildViewById(rootView, id);
      if (rvSubjects == null) {
        break missingId;
      }
      id = R.id.tv_subjects_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTpSubjectLandingBinding((ConstraintLayout) rootView, rvSubjects, tvEmpty, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

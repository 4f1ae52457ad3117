/*
 * Holds direct references to the seek-bar marker's root and its two children, so callers avoid
 * repeated lookups. The inflate overloads all end in the three-argument form, which inflates
 * layout_seek_marker, attaches it only when asked and hands the root to bind. bind resolves both
 * children and throws if either is absent, so a returned binding never holds a null view.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * Binds the marker drawn above the question-count seek bar: the count text and its arrow.
 */
public final class MarkerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final View vArrow;

  public MarkerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvProgress,
      @NonNull View vArrow) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
    this.vArrow = vArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static MarkerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false still lets the parent build layout params from the root's
    // layout_ attributes, while attaching stays with the branch below; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_seek_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so when the block is left early it names the first
    // missing view; the order tvProgress then vArrow decides which one the message reports.
    int id;
    missingId: {
      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.vArrow;
      View vArrow = ViewBindings.findChildViewById(rootView, id);
      if (vArrow == null) {
        break missingId;
      }

      return new MarkerBinding((ConstraintLayout) rootView, tvProgress, vArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

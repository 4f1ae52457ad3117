/*
 * Inflates fragment_alva_tro and keeps its title, list, empty-state text and progress bar. Every
 * inflate overload ends in the three-argument one. That method inflates the layout detached,
 * attaches it only when asked and given a parent, then calls bind. bind checks four ids in order
 * and throws, naming the first one that is absent.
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
 * Binds fragment_alva_tro: the TP library list (bookmark kinds with their counts, then downloads).
 */
public final class FragmentAlvaTroBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from the ids: tvTitle comes from tv_library_title and tvEmpty from
   * tv_library_empty. When editing the layout, search by id.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvLibrary;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentAlvaTroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView rvLibrary, @NonNull TextView tvEmpty, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvLibrary = rvLibrary;
    this.tvEmpty = tvEmpty;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlvaTroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlvaTroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentAlvaTroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alva_tro, parent, false);
    // A null parent makes attachToParent do nothing instead of raising an error.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlvaTroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_library_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.rv_library;
      RecyclerView rvLibrary = ViewBindings.findChildViewById(rootView, id);
      if (rvLibrary == null) {
        break missingId;
      }
      id = R.id.tv_library_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }
      // progress_bar is the last lookup. If the title, list and empty text are found but it is
      // not, the message names progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All four lookups returned non-null to get here; the root cast still expects a
      // ConstraintLayout.
      return new FragmentAlvaTroBinding((ConstraintLayout) rootView, tvTitle, rvLibrary, tvEmpty, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

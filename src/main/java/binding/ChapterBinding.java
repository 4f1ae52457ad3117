/*
 * Binds the views of R.layout.item_study_plan_chapter. Each inflate overload ends in the
 * three-argument one, which inflates the row and hands its root to bind; bind finds the title and
 * the chapter contents list by id and wraps them with the root. A view that isn't found makes bind
 * throw with the resource name of its id.
 */
package binding;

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

/**
 * Binds one chapter of the current study plan: its title and the list of its study items.
 */
public final class ChapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView recyclerView;

  public ChapterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the row is inflated detached and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ChapterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached so bind gets the row's own root; when attaching is
    // asked for, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_study_plan_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and reaches the error path with id
    // holding the view that was not found: if tv_title is found but rv_chapter_contents is not, id
    // is R.id.rv_chapter_contents and the message names it.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_chapter_contents;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException.
      return new ChapterBinding((ConstraintLayout) rootView, tvTitle, recyclerView);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

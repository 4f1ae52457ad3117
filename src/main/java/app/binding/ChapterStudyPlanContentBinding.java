/*
 * Binds item_chapter_study_plan_content, a ConstraintLayout holding a type-name label and a
 * RecyclerView for that type's contents. All inflate paths end in the two-argument form, which
 * requires both children and returns them together with the root. The three-argument form may then
 * attach the root to parent.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

public final class ChapterStudyPlanContentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTypeContents;

  @NonNull
  public final TextView tvTypeName;

  public ChapterStudyPlanContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTypeContents, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.rvTypeContents = rvTypeContents;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterStudyPlanContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static ChapterStudyPlanContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ChapterStudyPlanContentBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ChapterStudyPlanContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false the returned view is the layout's own root, which is what getRoot
    // later exposes; attaching is left to the caller or to the three-argument form.
    View rootView = inflater.inflate(R.layout.item_chapter_study_plan_content, parent, false);
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view, so if the RecyclerView is
      // missing the exception names rv_type_contents even when the label is missing too.
      id = R.id.rv_type_contents;
      RecyclerView rvTypeContents = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTypeContents == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ChapterStudyPlanContentBinding((ConstraintLayout) rootView, rvTypeContents,
          tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

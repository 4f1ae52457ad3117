/*
 * Binds the item_courses layout to a course image and a course name. Both inflate shortcuts end in
 * the two-argument form, which inflates without attaching and requires both children. It returns a
 * binding whose fields are fixed at construction, or throws naming the first child it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;

public final class CourseItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCourse;

  @NonNull
  public final TextView tvCourseName;

  public CourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCourse, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.ivCourse = ivCourse;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout parameters to apply, so the root's own layout
    // size attributes go unused until the view is added somewhere.
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    CourseItemBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_courses, parent, false);
    int id;
    // A break from this labeled block skips the return and falls to the throw below. The lookups
    // therefore run in order and stop at the first null.
    missingId: {
      id = R.id.ivCourse;
      ShapeableImageView ivCourse = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new CourseItemBinding((ConstraintLayout) rootView, ivCourse, tvCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

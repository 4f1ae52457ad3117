/*
 * Inflates a course card and holds the card root, a progress bar, a course image, a lock icon and
 * two title texts. The two-argument inflate casts the root to CardView first. It then checks six
 * children in order and throws on the first one missing. The other overloads delegate to it and
 * optionally attach the result.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LearnItemBinding implements ViewBinding {
  /**
   * rootCard and cardView refer to the same CardView instance, since inflate passes the root for
   * both.
   */
  public final CardView rootCard;

  public final CardView cardView;

  /**
   * Filled from the child with id course_progress.
   */
  public final MedAceProgressBar progressBar;

  public final ShapeableImageView ivCourse;

  public final ImageView ivLock;

  public final TextView tvCourseSubTitle;

  public final TextView tvCourseTitle;

  public LearnItemBinding(CardView rootCard, CardView cardView,
      MedAceProgressBar progressBar, ShapeableImageView ivCourse,
      ImageView ivLock, TextView tvCourseSubTitle,
      TextView tvCourseTitle) {
    this.rootCard = rootCard;
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.ivCourse = ivCourse;
    this.ivLock = ivLock;
    this.tvCourseSubTitle = tvCourseSubTitle;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  public View getRoot() {
    return rootCard;
  }

  @NonNull
  public static LearnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters come from a container.
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static LearnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    LearnItemBinding binding = inflate(inflater, parent);
    // Skipped when the flag is false or parent is null, returning a detached card in both cases.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  public static LearnItemBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_learn, parent, false);
    // This cast happens before any child lookup, so a root that is not a CardView throws
    // ClassCastException even when every child is present.
    CardView cardView = (CardView) rootView;
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.course_progress;
      MedAceProgressBar courseProgress = (MedAceProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (courseProgress == null) {
        break missingId;
      }

      // guideline6 is only checked for presence; the binding keeps no reference to it, yet its
      // absence still makes inflation throw.
      id = R.id.guideline6;
      Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.iv_course;
      ShapeableImageView ivCourse = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_course_sub_title;
      TextView tvCourseSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // The same cardView is passed twice, filling both rootCard and cardView.
      return new LearnItemBinding(cardView, cardView, courseProgress, ivCourse, ivLock,
          tvCourseSubTitle, tvCourseTitle);
    }
    // For example, with iv_course removed, the first two checks pass, id stops at R.id.iv_course,
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

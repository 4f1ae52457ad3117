/*
 * Inflates a test card and exposes its course image, lock icon and five text views. The
 * one-argument inflate passes a null parent, and the three-argument form attaches after the
 * two-argument form succeeds. The two-argument form casts the root to CardView, then requires nine
 * ids in a fixed order, throwing a NullPointerException that names the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;

public final class ItemTestBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ShapeableImageView ivCourse;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatTextView tvCourseSubTitle;

  @NonNull
  public final AppCompatTextView tvCourseTitle;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTotalQuestionsTime;

  public ItemTestBinding(@NonNull CardView rootView, @NonNull ShapeableImageView ivCourse,
      @NonNull AppCompatImageView ivLock, @NonNull AppCompatTextView tvCourseSubTitle,
      @NonNull AppCompatTextView tvCourseTitle, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTotalQuestionsTime) {
    this.rootView = rootView;
    this.ivCourse = ivCourse;
    this.ivLock = ivLock;
    this.tvCourseSubTitle = tvCourseSubTitle;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvTotalQuestionsTime = tvTotalQuestionsTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root's layout attributes get no params from a parent, since none is passed.
   */
  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemTestBinding binding = inflate(inflater, parent);
    // Only a true flag together with a non-null parent attaches the root.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_test, parent, false);
    int id;
    missingId: {
      // The root must be a CardView; this cast comes before any lookup, so a wrong root type
      // throws ClassCastException even when all ids are present.
      CardView card = (CardView) rootView;

      // constraintLayout3 is checked first, so a layout without it reports constraintLayout3
      // whatever else is missing.
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.iv_course;
      ShapeableImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      // iv_lock and ivLock are separate ids and both must be present. The ivLock field holds the
      // view found for iv_lock, which must be an AppCompatImageView, while the one for ivLock only
      // has to be some ImageView.
      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLock2 == null) {
        break missingId;
      }

      id = R.id.tv_course_sub_title;
      AppCompatTextView tvCourseSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      AppCompatTextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_questions_time;
      AppCompatTextView tvTotalQuestionsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuestionsTime == null) {
        break missingId;
      }

      // The constructor receives the card cast above as the root, so getRoot returns that
      // CardView.
      return new ItemTestBinding(card, ivCourse, ivLock, tvCourseSubTitle,
          tvCourseTitle, tvDate, tvStatus, tvTotalQuestionsTime);
    }
    // A missing tv_date, for example, gives a message ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

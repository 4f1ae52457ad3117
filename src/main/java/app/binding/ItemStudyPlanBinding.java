/*
 * Binds a study-plan card whose root is a CardView, exposing a type icon and five TextViews for
 * duration, overdue, subject, time and title. The root is cast once, and that object is stored in
 * both rootView and card. The two-argument inflate requires seven child IDs in order, including
 * iv_study_plan, which must exist but is not stored. It throws naming the first missing ID. The
 * three-argument form attaches to a parent only after every lookup has passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBindings;

public final class ItemStudyPlanBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * card and rootView hold the same CardView, so a change made through one is seen through the
   * other.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivStudyType;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Five TextView parameters in a row mean a mis-ordered call compiles and shows, say, the time in
   * the duration slot; order must match the parameter list.
   */
  public ItemStudyPlanBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView ivStudyType, @NonNull TextView tvDuration, @NonNull TextView tvOverdue,
      @NonNull TextView tvSubject, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.ivStudyType = ivStudyType;
    this.tvDuration = tvDuration;
    this.tvOverdue = tvOverdue;
    this.tvSubject = tvSubject;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static ItemStudyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemStudyPlanBinding binding = inflate(inflater, parent);
    // Parent is touched only when attaching is requested, parent is non-null and all seven lookups
    // succeeded.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_study_plan, parent, false);
    // The cast runs before the lookups, so a non-CardView root throws ClassCastException before
    // any missing ID can be reported.
    CardView card = (CardView) rootView;

    int id;
    missingId: {
      // iv_study_plan is required, since its absence aborts inflation, but it is not passed on to
      // the constructor.
      id = R.id.iv_study_plan;
      ImageView ivStudyPlan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStudyPlan == null) {
        break missingId;
      }

      id = R.id.iv_study_type;
      ImageView ivStudyType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStudyType == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_overdue;
      TextView tvOverdue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here, giving the same object already held in card.
      return new ItemStudyPlanBinding((CardView) rootView, card, ivStudyType, tvDuration, tvOverdue,
          tvSubject, tvTime, tvTitle);
    }
    // Example: if tv_overdue is absent, iv_study_plan, iv_study_type and tv_duration pass, the
    // block breaks at the fourth step, and the message names tv_overdue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_study_plan card: a more icon, a progress bar, a date and a title. The
 * two-argument inflate inflates without attaching, checks four children and builds the binding,
 * which holds the card twice, as rootView and as container. The one-argument form passes a null
 * parent, and the three-argument one attaches after success.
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
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceProgressBar;

public final class StudyPlanBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivMore;

  /**
   * Refers to the same CardView as rootView.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final MedAceProgressBar studyPlanProgress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  public StudyPlanBinding(@NonNull CardView rootView, @NonNull ImageView ivMore,
      @NonNull CardView container, @NonNull MedAceProgressBar studyPlanProgress,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.container = container;
    this.studyPlanProgress = studyPlanProgress;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static StudyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    StudyPlanBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static StudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.layout_study_plan, parent, false);
    int id;
    missingId: {
      // Lookups stop at the first null. For example, with tv_date absent, id holds R.id.tv_date
      // and tv_title is never searched.
      id = R.id.iv_more;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root is cast after iv_more is found, so a missing iv_more is reported as a missing
      // view even when the root is not a CardView. Otherwise, a wrong root type throws
      // ClassCastException here, before the remaining lookups.
      CardView container = (CardView) rootView;

      id = R.id.study_plan_progress;
      MedAceProgressBar studyPlanProgress = (MedAceProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (studyPlanProgress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // container fills both the rootView and the container slots.
      return new StudyPlanBinding(container, ivMore, container, studyPlanProgress, tvDate,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

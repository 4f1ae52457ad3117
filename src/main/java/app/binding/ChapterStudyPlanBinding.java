/*
 * Holds typed references to the views of item_chapter_study_plan, whose root is a CardView holding
 * an image, a date and a subject title. Callers get an instance through one of three inflate
 * overloads, and the shorter and longer ones both delegate to the two-argument form. That form
 * inflates, resolves every child by id, and either builds the binding or throws naming the first
 * missing id.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

public final class ChapterStudyPlanBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubjectTitle;

  public ChapterStudyPlanBinding(@NonNull CardView rootView, @NonNull ImageView ivView,
      @NonNull TextView tvDate, @NonNull TextView tvSubjectTitle) {
    this.rootView = rootView;
    this.ivView = ivView;
    this.tvDate = tvDate;
    this.tvSubjectTitle = tvSubjectTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static ChapterStudyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ChapterStudyPlanBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ChapterStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view, so the three-argument form can decide about attaching afterwards.
    View rootView = inflater.inflate(R.layout.item_chapter_study_plan, parent, false);
    int id;
    missingId: {
      // The root itself is the card, so it is cast rather than looked up; a root of another type
      // fails here with ClassCastException before any id is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_view;
      ImageView ivView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_subject_title;
      TextView tvSubjectTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTitle == null) {
        break missingId;
      }

      return new ChapterStudyPlanBinding(cardView, ivView, tvDate, tvSubjectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_study_plan_chapter_selection, a card with a check image, a title and a topic-count
 * label. The inflate overloads delegate to the two-argument form. That form inflates detached,
 * takes the root card, requires the three children in order, and returns the binding or throws
 * naming the missing id.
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

public final class StudyPlanChapterSelectionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same object as rootView, because the inflate path passes the root card for both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicCount;

  public StudyPlanChapterSelectionBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ImageView ivCheck, @NonNull TextView tvTitle,
      @NonNull TextView tvTopicCount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivCheck = ivCheck;
    this.tvTitle = tvTitle;
    this.tvTopicCount = tvTopicCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanChapterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and nothing is attached.
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static StudyPlanChapterSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    StudyPlanChapterSelectionBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static StudyPlanChapterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_study_plan_chapter_selection, parent, false);
    int id;
    missingId: {
      // The root is cast to CardView before the lookups, so a root of another type fails with
      // ClassCastException instead of the missing-id message.
      CardView cardView = (CardView) rootView;

      // Lookups run check image, then title, then topic count; the first null skips the rest, and
      // its id ends up in the exception.
      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_count;
      TextView tvTopicCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopicCount == null) {
        break missingId;
      }

      return new StudyPlanChapterSelectionBinding((CardView) rootView, cardView, ivCheck, tvTitle,
          tvTopicCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

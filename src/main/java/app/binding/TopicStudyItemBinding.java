/*
 * Inflates layout item_topic_study and stores a circular progress indicator, a status icon, a
 * shapeable image and title and subtitle texts under a CardView root, kept as both rootView and
 * cardView. The two-argument inflate looks up six ids in a fixed order and throws
 * NullPointerException naming the first one missing; chapter_status_barrier is among them, but the
 * Barrier is not kept. The one-argument form passes a null parent; the three-argument form
 * delegates and then attaches the root only when asked and parent is non-null.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zentatra.medace.R;

public final class TopicStudyItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same object as rootView when built by inflate.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ShapeableImageView studyImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow field order; any caller using this directly should pass the same CardView
   * for rootView and cardView to match what inflate does.
   */
  public TopicStudyItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull ImageView statusIcon,
      @NonNull ShapeableImageView studyImage, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.progressIndicator = progressIndicator;
    this.statusIcon = statusIcon;
    this.studyImage = studyImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicStudyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static TopicStudyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching only after every lookup has succeeded means a thrown exception leaves parent
    // unchanged.
    TopicStudyItemBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static TopicStudyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the CardView root itself is returned and can be cast below.
    View rootView = inflater.inflate(R.layout.item_topic_study, parent, false);
    // The cast runs before the lookups, so a root of another type fails before any id is checked.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      // Check order decides the message: if chapter_progress and tv_item_title were both missing,
      // only chapter_progress would be named.
      id = R.id.chapter_progress;
      CircularProgressIndicator chapterProgress =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (chapterProgress == null) {
        break missingId;
      }

      id = R.id.chapter_status_barrier;
      // Required only so that a missing barrier fails here; it is not passed to the constructor.
      Barrier chapterStatusBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (chapterStatusBarrier == null) {
        break missingId;
      }

      id = R.id.iv_chapter_status;
      ImageView ivChapterStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChapterStatus == null) {
        break missingId;
      }

      id = R.id.iv_study_chapter;
      // Throws ClassCastException if the view at this id is a plain ImageView rather than a
      // ShapeableImageView.
      ShapeableImageView ivStudyChapter = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStudyChapter == null) {
        break missingId;
      }

      id = R.id.tv_item_sub_title;
      TextView tvItemSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Arguments are positional: tv_item_sub_title goes to subtitleText and tv_item_title to
      // titleText, so swapping them would swap the texts silently.
      return new TopicStudyItemBinding(cardView, cardView, chapterProgress,
          ivChapterStatus, ivStudyChapter, tvItemSubTitle, tvItemTitle);
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

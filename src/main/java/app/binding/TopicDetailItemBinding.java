/*
 * Inflates layout item_topic_detail and stores a check icon and four texts (MCQ count, notes
 * count, subject title, video length) under a CardView root, which is kept as both rootView and
 * cardView. The two-argument inflate does the lookups in a fixed order and throws
 * NullPointerException naming the first missing id. The one-argument form passes a null parent;
 * the three-argument form delegates and then attaches the root only when asked and parent is
 * non-null.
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
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

public final class TopicDetailItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same object as rootView; both are set from the one inflated CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView mcqCountText;

  @NonNull
  public final TextView notesCountText;

  @NonNull
  public final TextView subjectTitleText;

  @NonNull
  public final TextView videoLengthText;

  public TopicDetailItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView checkIcon, @NonNull TextView mcqCountText,
      @NonNull TextView notesCountText, @NonNull TextView subjectTitleText,
      @NonNull TextView videoLengthText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkIcon = checkIcon;
    this.mcqCountText = mcqCountText;
    this.notesCountText = notesCountText;
    this.subjectTitleText = subjectTitleText;
    this.videoLengthText = videoLengthText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the caller must add getRoot() to its parent. Throws
   * NullPointerException naming the first required id for which
   * ViewBindings.findChildViewById returns null.
   */
  @NonNull
  public static TopicDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same outcome as inflate(inflater, null, false).
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static TopicDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens only after every lookup has succeeded, so an exception leaves parent
    // untouched.
    TopicDetailItemBinding binding = inflate(inflater, parent);
    // The parent != null check turns attachToParent true with a null parent into a no-op rather
    // than a crash.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static TopicDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the CardView root itself is returned for the cast on the next
    // line.
    View rootView = inflater.inflate(R.layout.item_topic_detail, parent, false);
    // A root of another type throws ClassCastException here, before any id is checked.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      // Check order decides the message: with ivCheck and tvVideoLengthTime both absent, only
      // ivCheck is named.
      id = R.id.ivCheck;
      ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.tvMCQCount;
      TextView mcqCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mcqCountText == null) {
        break missingId;
      }

      id = R.id.tvNotesCount;
      TextView notesCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notesCountText == null) {
        break missingId;
      }

      id = R.id.tv_subject_title;
      TextView subjectTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subjectTitleText == null) {
        break missingId;
      }

      id = R.id.tvVideoLengthTime;
      TextView videoLengthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoLengthText == null) {
        break missingId;
      }

      // The arguments are positional; the four texts must follow the constructor's order (MCQ,
      // notes, subject title, video length) or they would be swapped silently.
      return new TopicDetailItemBinding(cardView, cardView, checkIcon, mcqCountText,
          notesCountText, subjectTitleText, videoLengthText);
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates layout item_search_filter and stores a lock icon and five texts (course name, hours,
 * notes, questions, topic) under a CardView root. The root is passed as both rootView and
 * cardView, so the two fields name one object. All three inflate overloads end in the two-argument
 * form, which looks up the six children in a fixed order and throws NullPointerException naming
 * the first id not found; the three-argument form attaches to parent only when asked and parent is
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

public final class SearchFilterItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Alias of rootView, set from the same inflated CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView questionsText;

  @NonNull
  public final TextView topicText;

  public SearchFilterItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView lockIcon, @NonNull TextView courseNameText, @NonNull TextView hoursText,
      @NonNull TextView notesText, @NonNull TextView questionsText, @NonNull TextView topicText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.lockIcon = lockIcon;
    this.courseNameText = courseNameText;
    this.hoursText = hoursText;
    this.notesText = notesText;
    this.questionsText = questionsText;
    this.topicText = topicText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same outcome as inflate(inflater, null, false): no parent for layout params and no
    // attaching.
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static SearchFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching only after the lookups means a failed lookup never leaves a half-bound view inside
    // parent.
    SearchFilterItemBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static SearchFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_search_filter, parent, false);
    // The cast runs before the lookups, so a root of another type throws ClassCastException before
    // any id is checked.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      // Check order decides the message: if ivLock and tv_topic were both absent, only ivLock
      // would be named.
      id = R.id.ivLock;
      ImageView lockIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView courseNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (courseNameText == null) {
        break missingId;
      }

      id = R.id.tv_no_of_hours;
      TextView hoursText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      id = R.id.tv_no_of_notes;
      TextView notesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.tv_no_of_questions;
      TextView questionsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questionsText == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView topicText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      // cardView fills both root slots, which is why rootView and cardView alias.
      return new SearchFilterItemBinding(cardView, cardView, lockIcon, courseNameText,
          hoursText, notesText, questionsText, topicText);
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_subject_list layout: a subject card, a bookmark count and a subject name under a
 * ConstraintLayout root. Every inflate overload leads to the two-argument form, which inflates
 * without attaching and requires the three children in order. It throws naming the first one
 * absent. The three-argument form adds the root to the parent only once that succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

public final class SubjectListItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A child card found by lookup; it is distinct from the ConstraintLayout root.
   */
  @NonNull
  public final CardView cardSubjects;

  @NonNull
  public final TextView tvBookmarkCount;

  @NonNull
  public final TextView tvSubjectName;

  public SubjectListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardSubjects, @NonNull TextView tvBookmarkCount,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.cardSubjects = cardSubjects;
    this.tvBookmarkCount = tvBookmarkCount;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static SubjectListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    SubjectListItemBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static SubjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_subject_list, parent, false);
    int id;
    missingId: {
      // Order decides the error: with both card_subjects and tv_subject_name missing, only
      // card_subjects is named, since the block is left at the first null.
      id = R.id.card_subjects;
      CardView cardSubjects = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSubjects == null) {
        break missingId;
      }

      id = R.id.tv_bookmark_count;
      TextView tvBookmarkCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBookmarkCount == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // The root cast happens last, so missing children are reported before a wrong root type
      // would throw ClassCastException.
      return new SubjectListItemBinding((ConstraintLayout) rootView, cardSubjects, tvBookmarkCount,
          tvSubjectName);
    }
    // id is still the one whose lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

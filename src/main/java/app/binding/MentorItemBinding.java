/*
 * Binds item_mentor, a ConstraintLayout row with a shaped mentor image and two labels for the
 * mentor's name and subject. The three inflate overloads chain down to the two-argument one, which
 * inflates detached and checks the three children in order. It either returns the binding or
 * throws a NullPointerException naming the missing id, and getRoot then returns the row root.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;

public final class MentorItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivMentor;

  @NonNull
  public final TextView tvMentorName;

  @NonNull
  public final TextView tvSubjectName;

  public MentorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivMentor, @NonNull TextView tvMentorName,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.ivMentor = ivMentor;
    this.tvMentorName = tvMentorName;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, and nothing is
   * attached.
   */
  @NonNull
  public static MentorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static MentorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    MentorItemBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static MentorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_mentor, parent, false);
    int id;
    missingId: {
      // These ids are camelCase names in R.id; a rename in the layout must be mirrored here, or
      // the lookup returns null and the method throws.
      id = R.id.ivMentor;
      ShapeableImageView ivMentor = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMentor == null) {
        break missingId;
      }

      id = R.id.tvMentorName;
      TextView tvMentorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMentorName == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      return new MentorItemBinding((ConstraintLayout) rootView, ivMentor, tvMentorName,
          tvSubjectName);
    }
    // getResourceName turns the numeric id into a package:type/name string, so the message ends
    // with something like id/tvMentorName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

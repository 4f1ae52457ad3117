/*
 * Inflates a subject row holding a radio button and three text views, and exposes them along with
 * the root again as content. The overloads chain: one-argument passes a null parent, and
 * three-argument inflates through the two-argument form and then attaches. The two-argument form
 * runs the required-view checks in order and throws a NullPointerException naming the first id not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zentatra.medace.R;

public final class ItemCtSubjectTopicsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because inflate passes the root for both.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialRadioButton rbSubject;

  @NonNull
  public final TextView tvAllTopics;

  @NonNull
  public final TextView tvNumberOfChapters;

  @NonNull
  public final TextView tvSubjectName;

  public ItemCtSubjectTopicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull MaterialRadioButton rbSubject,
      @NonNull TextView tvAllTopics, @NonNull TextView tvNumberOfChapters,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.content = content;
    this.rbSubject = rbSubject;
    this.tvAllTopics = tvAllTopics;
    this.tvNumberOfChapters = tvNumberOfChapters;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's XML layout attributes are not turned into layout params at
   * inflation.
   */
  @NonNull
  public static ItemCtSubjectTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static ItemCtSubjectTopicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemCtSubjectTopicsBinding binding = inflate(inflater, parent);
    // Attaches only when the flag is true and parent is non-null; a null parent with a true flag
    // just returns the binding.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemCtSubjectTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_ct_subject_topics, parent, false);
    int id;
    missingId: {
      // The root is cast before any child is checked, so a root that is not a ConstraintLayout
      // throws ClassCastException even when every id is present. The cast in the return repeats it
      // on the same object.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // Ids are checked in this order, and id holds whichever one fails, so with rb_subject and
      // tv_all_topics both missing only rb_subject is reported.
      id = R.id.rb_subject;
      // A view with this id that is not a MaterialRadioButton throws ClassCastException at this
      // assignment.
      MaterialRadioButton rbSubject = ViewBindings.findChildViewById(rootView, id);
      if (rbSubject == null) {
        break missingId;
      }

      id = R.id.tv_all_topics;
      TextView tvAllTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTopics == null) {
        break missingId;
      }

      id = R.id.tv_number_of_chapters;
      TextView tvNumberOfChapters = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfChapters == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      return new ItemCtSubjectTopicsBinding((ConstraintLayout) rootView, content, rbSubject,
          tvAllTopics, tvNumberOfChapters, tvSubjectName);
    }
    // The resource name in package:type/entry form goes into the message, for example ending in
    // id/tv_subject_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

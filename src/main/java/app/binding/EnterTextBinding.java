/*
 * Inflates layout_enter_feedback_text and keeps its text field and counter label. Every inflate
 * overload ends in the three-argument one, which inflates the layout detached and calls bind to
 * check both ids.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * Binds the free-text box of the report dialog: the text field and its character counter.
 */
public final class EnterTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etEnterTextHere;

  @NonNull
  public final TextView tvCharCount;

  public EnterTextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEnterTextHere,
      @NonNull TextView tvCharCount) {
    this.rootView = rootView;
    this.etEnterTextHere = etEnterTextHere;
    this.tvCharCount = tvCharCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static EnterTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false, inflate returns the layout root instead of the parent, so bind and
    // the root cast see the ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_enter_feedback_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterTextBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run et_enter_text_here, then tv_char_count. id is updated first each time, so a
    // break carries the id that was not found.
    missingId: {
      id = R.id.et_enter_text_here;
      EditText etEnterTextHere = ViewBindings.findChildViewById(rootView, id);
      if (etEnterTextHere == null) {
        break missingId;
      }

      id = R.id.tv_char_count;
      TextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EnterTextBinding((ConstraintLayout) rootView, etEnterTextHere, tvCharCount);
    }
    // For example, a layout without tv_char_count throws a NullPointerException with "Missing
    // required view with ID: " plus the package:id/tv_char_count name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

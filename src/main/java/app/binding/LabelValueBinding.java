/*
 * Inflates a label/value row and binds a Guideline plus two TextViews under a ConstraintLayout
 * root. The inflate overloads end in the three-argument form, which inflates unattached,
 * optionally adds the root to the parent and calls bind. bind looks up the guideline, then the
 * label, then the value, and throws naming the first one missing.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * Binds one label/value row (the ids SharedViewBinding2.bindLabelValue reads): secondaryView
 * is the label and tertiaryView the value.
 */
public final class LabelValueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Guideline is an invisible positioning aid for other views; it is still required by bind, so
   * a row layout without it fails to bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView secondaryView;

  @NonNull
  public final TextView tertiaryView;

  public LabelValueBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView secondaryView, @NonNull TextView tertiaryView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static LabelValueBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_label_value, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelValueBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the missing view: with tv_item_lable
    // absent, tv_item_value is never searched and the message carries the resource name of
    // tv_item_lable.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_item_lable;
      TextView secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        break missingId;
      }

      id = R.id.tv_item_value;
      TextView tertiaryView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryView == null) {
        break missingId;
      }

      return new LabelValueBinding((ConstraintLayout) rootView, guideline, secondaryView,
          tertiaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

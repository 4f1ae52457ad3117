/*
 * Inflates layout include_custom_test_banner and stores its button, image and text children in
 * final fields on a ConstraintLayout root. All three inflate overloads end in the two-argument
 * form: the one-argument form passes a null parent, and the three-argument form delegates and then
 * adds the root to parent only when attachToParent is true and parent is non-null. The
 * two-argument form throws NullPointerException naming the first id it cannot find, so a returned
 * binding never has an unset field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;

public final class CustomTestBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedAceButton createCustomTestButton;

  @NonNull
  public final ImageView customImage;

  @NonNull
  public final TextView customTestText;

  public CustomTestBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MedAceButton createCustomTestButton, @NonNull ImageView customImage,
      @NonNull TextView customTestText) {
    this.rootView = rootView;
    this.createCustomTestButton = createCustomTestButton;
    this.customImage = customImage;
    this.customTestText = customTestText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTestBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root from a parent.
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static CustomTestBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    CustomTestBannerBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static CustomTestBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, and
    // attaching is left to the caller.
    View rootView = inflater.inflate(R.layout.include_custom_test_banner, parent, false);

    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.btn_create_custom_test;
      MedAceButton createCustomTestButton = (MedAceButton) ViewBindings.findChildViewById(rootView, id);
      if (createCustomTestButton == null) {
        break missingId;
      }

      id = R.id.ivCustomImage;
      ImageView customImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (customImage == null) {
        break missingId;
      }

      id = R.id.tvCustomTest;
      TextView customTestText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customTestText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all three children were found.
      return new CustomTestBannerBinding((ConstraintLayout) rootView, createCustomTestButton,
          customImage, customTestText);
    }
    // Reached only through a break; getResourceName turns the failing int id into its full name
    // for the message, e.g. a missing tvCustomTest gives a name ending in id/tvCustomTest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

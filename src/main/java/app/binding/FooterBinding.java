/*
 * Inflates layout_custom_test_footer and keeps the primary button and the discard text view.
 * inflate inflates the layout detached, attaches it if asked, and calls bind. bind checks both ids
 * and throws for the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;

/**
 * Binds the footer of the custom-test screens: the primary button and the discard link.
 * button is the same view as btnPrimary, under the name the settings screen reads.
 */
public final class FooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedAceButton btnPrimary;

  @NonNull
  public final TextView tvDiscardTest;

  /** The same object as {@link #btnPrimary}, under the name other callers use. */
  @NonNull
  public final MedAceButton button;

  public FooterBinding(@NonNull ConstraintLayout rootView, @NonNull MedAceButton btnPrimary,
      @NonNull TextView tvDiscardTest) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.tvDiscardTest = tvDiscardTest;
    // Only the reference is copied, so listeners or text set through button apply to btnPrimary,
    // and the other way round.
    this.button = btnPrimary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form passes a null parent and no attach; there is no two-argument overload.
   */
  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation returns the layout root for bind; when attaching is asked for, it happens
    // right after through addView.
    View root = inflater.inflate(R.layout.layout_custom_test_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_primary is checked before tv_discard_test, so when both are missing the message names
      // btn_primary.
      id = R.id.btn_primary;
      MedAceButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.tv_discard_test;
      TextView tvDiscardTest = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscardTest == null) {
        break missingId;
      }

      // This cast succeeds only if the layout's root is a ConstraintLayout.
      return new FooterBinding((ConstraintLayout) rootView, btnPrimary, tvDiscardTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

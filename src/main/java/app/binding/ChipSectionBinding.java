/*
 * Binds layout_chip_section by id and exposes its three children. The inflate overloads all funnel
 * into one, which inflates the layout and hands the root to bind for the lookups.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * Binds one chip section of the custom-test settings screen: tertiaryView is the section
 * title, secondaryView the hint under it and primaryView the horizontal chip list.
 */
public final class ChipSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tertiaryView;

  @NonNull
  public final TextView secondaryView;

  @NonNull
  public final RecyclerView primaryView;

  public ChipSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tertiaryView,
      @NonNull TextView secondaryView, @NonNull RecyclerView primaryView) {
    this.rootView = rootView;
    this.tertiaryView = tertiaryView;
    this.secondaryView = secondaryView;
    this.primaryView = primaryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent nothing is attached, and layout parameters on the root are not applied.
   */
  @NonNull
  public static ChipSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ChipSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are created for it; attaching is
    // done separately below, after inflation.
    View root = inflater.inflate(R.layout.layout_chip_section, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so breaking out leaves id at the first missing view, in
    // the order title, hint, list.
    missingId: {
      id = R.id.tv_chip_section_title;
      TextView tertiaryView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryView == null) {
        break missingId;
      }

      id = R.id.tv_chip_section_hint;
      TextView secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        break missingId;
      }

      id = R.id.rv_chip_section;
      RecyclerView primaryView = ViewBindings.findChildViewById(rootView, id);
      if (primaryView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ChipSectionBinding((ConstraintLayout) rootView, tertiaryView, secondaryView,
          primaryView);
    }
    // The message carries the missing view's package-qualified resource name, for example one
    // ending in id/tv_chip_section_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated list-row layout whose root is a LinearLayoutCompat holding two TextViews and
 * a plain View. Every inflate overload funnels into the two-argument form. That form inflates
 * without attaching, looks up each required child in a fixed order, and either returns a binding
 * with every field filled or throws. The three-argument form adds the row to a parent only after
 * that has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAnalysisBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvNoOfYears;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View view;

  /**
   * Stores the views exactly as passed, with no check that they come from the same inflated tree,
   * so a binding built by hand must be given matching views.
   */
  public ItemAnalysisBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvNoOfYears, @NonNull TextView tvYear, @NonNull View view) {
    this.rootView = rootView;
    this.tvNoOfYears = tvNoOfYears;
    this.tvYear = tvYear;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are dropped and the row gets default params when it is later added
    // somewhere.
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static ItemAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemAnalysisBinding binding = inflate(inflater, parent);
    // Attaching happens only after every lookup has passed, so a missing view never leaves a
    // half-bound row inside parent. If attachToParent is true but parent is null, the binding is
    // returned unattached.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false means parent is used only to generate LayoutParams for the root, and the
    // returned View is the layout's root rather than parent.
    View rootView = inflater.inflate(R.layout.item_analysis, parent, false);
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id
    // naming the first missing view. The return inside the block is reached only when all three
    // views were found.
    missingId: {
      id = R.id.tv_no_of_years;
      TextView tvNoOfYears = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfYears == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemAnalysisBinding((LinearLayoutCompat) rootView, tvNoOfYears, tvYear, view);
    }
    // Example: if tv_year is absent, the break happens with id = R.id.tv_year, and the message
    // ends in id/tv_year. tv_no_of_years was already found by then, so it cannot be the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_package_details layout: a plan detail text and a separator line under a
 * ConstraintLayout root. Inflation runs through the two-argument form, which inflates without
 * attaching, requires both children in order and builds the binding. The other overloads pass a
 * null parent or add the root to a given parent afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

public final class PackageDetailsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPlanDetail;

  @NonNull
  public final View viewLine;

  public PackageDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPlanDetail, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvPlanDetail = tvPlanDetail;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static PackageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    PackageDetailsBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static PackageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_package_details, parent, false);
    int id;
    missingId: {
      // If tv_plan_detail is missing, the search stops here and viewLine is never looked up; the
      // message then names tv_plan_detail.
      id = R.id.tv_plan_detail;
      TextView tvPlanDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDetail == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // There is no cast here, so the line may be any View subclass in the layout.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast runs last, after both children have been found, so a wrong root type
      // surfaces as ClassCastException only then.
      return new PackageDetailsBinding((ConstraintLayout) rootView, tvPlanDetail, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

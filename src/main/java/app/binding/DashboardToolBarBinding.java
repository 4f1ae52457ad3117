/*
 * Inflates the dashboard tool bar layout and wraps its views in a typed holder whose root callers
 * reach through getRoot. Every inflate overload ends in the two-argument form. That form looks up
 * five required children in a fixed order, wraps two of them in nested bindings, and throws if any
 * child is absent. The three-argument form only adds optional attachment after that.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardToolBarBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final ShapeableImageView ivSearch;

  /**
   * Built by SharedViewBinding2.bindHello from the nameGroup child found during inflation.
   */
  public final SharedViewBinding2 nameGroup;

  /**
   * Built by ProgressBarBinding.bind from the child with id progress_bar.
   */
  public final ProgressBarBinding progressBar;

  public DashboardToolBarBinding(ConstraintLayout rootLayout,
      ShapeableImageView ivSearch, SharedViewBinding2 nameGroup,
      ProgressBarBinding progressBar) {
    this.rootLayout = rootLayout;
    this.ivSearch = ivSearch;
    this.nameGroup = nameGroup;
    this.progressBar = progressBar;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DashboardToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static DashboardToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    DashboardToolBarBinding binding = inflate(inflater, parent);
    // Attaching needs both a true flag and a non-null parent; a true flag with a null parent
    // returns the binding unattached rather than failing.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  public static DashboardToolBarBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the root detached here while still letting a non-null parent supply its
    // layout parameters; the three-argument form attaches afterwards if asked.
    View rootView = inflater.inflate(R.layout.item_tp_dash_board_tool_bar, parent, false);
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // imageView and iv_notifications must exist for inflation to succeed, though the binding
      // keeps no reference to either.
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_notifications;
      ShapeableImageView ivNotifications =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotifications == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ShapeableImageView ivSearch = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.nameGroup;
      View nameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nameGroup == null) {
        break missingId;
      }
      // Runs only after the null check, so bindHello never receives null; if progress_bar then
      // turns out missing, this result is dropped and the method throws.
      SharedViewBinding2 binding_nameGroup = SharedViewBinding2.bindHello(nameGroup);

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      // The root cast comes after every child is found, so a layout whose root is not a
      // ConstraintLayout throws ClassCastException only when all five children are present.
      return new DashboardToolBarBinding((ConstraintLayout) rootView, ivSearch,
          binding_nameGroup, binding_progressBar);
    }
    // id still holds the failed lookup; for example, if iv_search was missing, the message ends
    // with the resource name of R.id.iv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

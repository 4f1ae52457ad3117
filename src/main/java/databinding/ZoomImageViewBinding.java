/*
 * Gives typed access to the zoom screen's constraint-layout root, reached only through getRoot,
 * plus the img_zoom view and the close button. The inflate overloads converge on one that inflates
 * fragment_zoom_image_view, adds it to parent only when asked and a parent exists, and then calls
 * bind. bind finds both children in order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceZoomIV;

/**
 * Binds fragment_zoom_image_view: a zoomable image with a close button.
 */
public final class ZoomImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MedAceZoomIV imgZoom;

  @NonNull
  public final ImageView closeButton;

  public ZoomImageViewBinding(@NonNull ConstraintLayout rootView, @NonNull MedAceZoomIV imgZoom, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.imgZoom = imgZoom;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ZoomImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root rather than parent, so bind
    // gets the view it searches.
    View root = inflater.inflate(R.layout.fragment_zoom_image_view, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomImageViewBinding bind(@NonNull View rootView) {
    int id;
    // If img_zoom is missing, the block exits before close_button is looked up and the exception
    // names img_zoom. A binding is built only when both views are found.
    missingId: {
      id = R.id.img_zoom;
      MedAceZoomIV imgZoom = ViewBindings.findChildViewById(rootView, id);
      if (imgZoom == null) {
        break missingId;
      }
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ZoomImageViewBinding((ConstraintLayout) rootView, imgZoom, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

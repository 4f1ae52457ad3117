/*
 * Inflates learn_layout_create_playlist_bottom_bar and keeps its count label and create button.
 * CreatePlayListBinding.bind also builds it directly from the bar's root view. Every inflate
 * overload ends in bind, which checks both children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;

/**
 * Binds learn_layout_create_playlist_bottom_bar: the number of bookmarks chosen and the create button of the create-playlist screen.
 */
public final class CreatePlayListBottomBarBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way to reach the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final MedAceButton btnCreate;

  public CreatePlayListBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvCount, @NonNull MedAceButton btnCreate) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.btnCreate = btnCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePlayListBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePlayListBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static CreatePlayListBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.learn_layout_create_playlist_bottom_bar, parent, false);
    // Attaching needs both the flag and a non-null parent; otherwise the inflated view is returned
    // unattached.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePlayListBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run tvCount, then btnCreate. id is updated before each one, so a null result
    // breaks out carrying the id that failed.
    missingId: {
      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }
      id = R.id.btnCreate;
      // The view with id btnCreate must be a MedAceButton. The generic result is cast on
      // assignment, so any other widget type throws ClassCastException here rather than the
      // missing-id error.
      MedAceButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      return new CreatePlayListBottomBarBinding((ConstraintLayout) rootView, tvCount, btnCreate);
    }
    // For example, a layout without tvCount yields "Missing required view with ID: " followed by
    // the package:id/tvCount name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

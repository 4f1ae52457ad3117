/*
 * Binds a layout whose only bound view is its root FrameLayout. inflate builds the layout, and
 * bind wraps the root without searching any children, so a missing child view cannot make it
 * throw.
 */
package com.zentatra.medace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zentatra.medace.R;

/**
 * Binds fragment_notification: the screen a tapped notification opens while it routes onward.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentNotificationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; it is added to parent by hand
    // when asked.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a FrameLayout.
    return new FragmentNotificationBinding((FrameLayout) rootView);
  }
}

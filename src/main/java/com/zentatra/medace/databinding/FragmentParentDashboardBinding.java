/*
 * Holds the dashboard shell's root, a shadow view and the bottom navigation view. Its static
 * inflate forwards to the inflater's INSTANCE, and the constructor only stores what that inflater
 * passes.
 */
package com.zentatra.medace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import parentdashboard.callbacks.ParentDashboardInflater;

/**
 * Binds fragment_parent_dashboard: the product shell with the child nav host
 * (nav_host_fragment_child) and the bottom bar; ParentDashboardInflater builds it.
 */
public final class FragmentParentDashboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View cardShadow;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * Stores the three views in order, with no checks.
   */
  public FragmentParentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardShadow, @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.cardShadow = cardShadow;
    this.navView = navView;
  }

  /**
   * Returns the ConstraintLayout type, narrower than ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ParentDashboardInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}

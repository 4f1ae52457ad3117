/*
 * Holds the dashboard's root, its card list and the included expired-subscription alert. There is
 * no bind method here: inflate hands all construction to FragmentTpDashboardInflater.
 */
package com.zentatra.medace.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.ItemMultiBinding;
import app.dashboard.FragmentTpDashboardInflater;

/**
 * Binds fragment_tp_dashboard (the test-prep home): the card list and the subscription-expired
 * alert; FragmentTpDashboardInflater builds it. recyclerView is the name TPDashBoardFragment uses
 * for rvTpDashBoard.
 */
public final class FragmentTpDashboardBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvTpDashBoard;

  @NonNull
  public final ItemMultiBinding subscriptionExpiredAlert;

  /**
   * Not a separate view: the constructor sets it to the same RecyclerView object as rvTpDashBoard,
   * so both names act on one list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentTpDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvTpDashBoard, @NonNull ItemMultiBinding subscriptionExpiredAlert) {
    this.rootView = rootView;
    this.rvTpDashBoard = rvTpDashBoard;
    this.subscriptionExpiredAlert = subscriptionExpiredAlert;
    this.recyclerView = rvTpDashBoard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTpDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Whether the view is attached to the parent, and what a null parent does, depend on the
    // inflater's invoke.
    return FragmentTpDashboardInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}

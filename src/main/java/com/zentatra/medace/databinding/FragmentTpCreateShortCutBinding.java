package com.zentatra.medace.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.ui.common.component.MedAceButton;

/**
 * Binding of fragment_tp_create_short_cut (choose dashboard shortcuts): the list of subjects and
 * the cancel and create buttons. Built by app.hilt.TpCreateShortCutBindingInflater.
 */
public final class FragmentTpCreateShortCutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedAceButton btnCancel;

  @NonNull
  public final MedAceButton btnCreate;

  /** The list of shortcuts (rv_short_cuts). */
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentTpCreateShortCutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MedAceButton btnCancel, @NonNull MedAceButton btnCreate,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreate = btnCreate;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

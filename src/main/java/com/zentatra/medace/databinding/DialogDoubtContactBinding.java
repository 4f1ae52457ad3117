/*
 * Gives typed access to the views of the doubt-contact dialog. Either inflate overload builds the
 * layout and passes its root to bind. bind finds each required child in a fixed order and hands
 * them all to the constructor. The first missing child ends the search with an exception that
 * names its id.
 */
package com.zentatra.medace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.zentatra.medace.ui.common.component.MedAceButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * Binds dialog_doubt_contact: the date and time slot pickers and the request and close buttons.
 */
public final class DialogDoubtContactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final CardView cvTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final MedAceButton buttonRequestACall;

  @NonNull
  public final MedAceButton buttonClose;

  /**
   * Only stores the references and checks nothing; bind is the path that finds and checks each one
   * first.
   */
  public DialogDoubtContactBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvDate, @NonNull TextView tvDate, @NonNull CardView cvTime, @NonNull TextView tvTime, @NonNull MedAceButton buttonRequestACall, @NonNull MedAceButton buttonClose) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.tvDate = tvDate;
    this.cvTime = cvTime;
    this.tvTime = tvTime;
    this.buttonRequestACall = buttonRequestACall;
    this.buttonClose = buttonClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing.
   */
  @NonNull
  public static DialogDoubtContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubtContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind, and attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_doubt_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubtContactBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so after a break it names the first missing view. For
    // example, if tv_time is absent, cv_date and tv_date are found and the message names tv_time.
    int id;
    missingId: {
      id = R.id.cv_date;
      CardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.cv_time;
      CardView cvTime = ViewBindings.findChildViewById(rootView, id);
      if (cvTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.button_request_a_call;
      MedAceButton buttonRequestACall = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestACall == null) {
        break missingId;
      }

      id = R.id.button_close;
      MedAceButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout.
      return new DialogDoubtContactBinding((ConstraintLayout) rootView, cvDate, tvDate, cvTime, tvTime, buttonRequestACall, buttonClose);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

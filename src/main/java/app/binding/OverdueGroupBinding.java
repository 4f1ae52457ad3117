/*
 * Binds the views of one overdue day so a caller can fill the date and give the RecyclerView its
 * topic list without repeated lookups. The shorter inflate overloads default to no parent and no
 * attach and defer to the three-argument form. That form inflates item_overdue_group detached and
 * passes the root to bind, which fails with a NullPointerException naming the first missing id.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * Binds one day of overdue study-plan tasks: the date and the list of its topics.
 */
public final class OverdueGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RecyclerView rvTopics;

  public OverdueGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
      @NonNull RecyclerView rvTopics) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.rvTopics = rvTopics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverdueGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ width, height and margin attributes are not
    // applied, since there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverdueGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static OverdueGroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_overdue_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverdueGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.rv_topics;
      RecyclerView rvTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvTopics == null) {
        break missingId;
      }

      // The cast requires item_overdue_group's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new OverdueGroupBinding((ConstraintLayout) rootView, tvDate, rvTopics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

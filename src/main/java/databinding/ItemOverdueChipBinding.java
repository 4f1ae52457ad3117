/*
 * Holds typed references to the overdue chip layout's root and its text view. Every inflate
 * overload ends in the three-argument one, which inflates the layout and hands the root to bind.
 * bind looks up the one required child and throws if it is absent, so a built binding never holds
 * a missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * Binds one filter chip of the overdue-tasks screen.
 */
public final class ItemOverdueChipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChip;

  public ItemOverdueChipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvChip) {
    this.rootView = rootView;
    this.tvChip = tvChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverdueChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverdueChipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemOverdueChipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false returns the layout root itself, sized by parent's layout params.
    // Attaching here would return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_overdue_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverdueChipBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so the error after the block names the missing view, here
    // R.id.tv_chip.
    missingId: {
      id = R.id.tv_chip;
      TextView tvChip = ViewBindings.findChildViewById(rootView, id);
      if (tvChip == null) {
        break missingId;
      }

      return new ItemOverdueChipBinding((ConstraintLayout) rootView, tvChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_overflow_menu_item layout, whose ConstraintLayout root holds one text item. The
 * two-argument inflate inflates without attaching, treats the root itself as the container and
 * requires only tv_item. The other overloads pass a null parent or add the root to a given parent
 * afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

public final class OverflowMenuItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Is the same object as rootView; both names lead to the root layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvItem;

  public OverflowMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.container = container;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OverflowMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static OverflowMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    OverflowMenuItemBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static OverflowMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_overflow_menu_item, parent, false);
    int id;
    missingId: {
      // The cast comes before id is set, so a root of another type throws ClassCastException. id
      // is assigned before the only break, so the throw below has an id to name.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_item;
      TextView tvItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root is passed twice because rootView and container both refer to it.
      return new OverflowMenuItemBinding(container, container, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

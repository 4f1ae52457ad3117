/*
 * Inflates a time-slot block and binds a label, a FrameLayout container and a RecyclerView under a
 * LinearLayout root. The constructor is private, so bind, reached directly or through the inflate
 * overloads, is the only way to obtain an instance, and it succeeds only when all three children
 * exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * Binds item_time_slot: the chosen call-back slot (selectedLabel) and the slot list (filterTitle)
 * inside its collapsible container (cLTimeSelection).
 */
public final class ItemTimeSlotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView selectedLabel;

  @NonNull
  public final FrameLayout cLTimeSelection;

  /**
   * Holds the RecyclerView with id rv_time_slots.
   */
  @NonNull
  public final RecyclerView filterTitle;

  private ItemTimeSlotBinding(@NonNull LinearLayout rootView, @NonNull TextView selectedLabel,
      @NonNull FrameLayout cLTimeSelection, @NonNull RecyclerView filterTitle) {
    this.rootView = rootView;
    this.selectedLabel = selectedLabel;
    this.cLTimeSelection = cLTimeSelection;
    this.filterTitle = filterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form goes through the two-argument one, which in turn passes attachToParent
    // false.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time_slot, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeSlotBinding bind(@NonNull View rootView) {
    // Each lookup runs only if the previous one succeeded, and id is updated before each, so
    // falling out of any level leaves id at the first missing view: if cl_time_selection is
    // missing, rv_time_slots is never searched and the message names cl_time_selection.
    int id = R.id.selected_label;
    TextView selectedLabel = ViewBindings.findChildViewById(rootView, id);
    if (selectedLabel != null) {
      id = R.id.cl_time_selection;
      FrameLayout cLTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (cLTimeSelection != null) {
        id = R.id.rv_time_slots;
        RecyclerView filterTitle = ViewBindings.findChildViewById(rootView, id);
        if (filterTitle != null) {
          return new ItemTimeSlotBinding((LinearLayout) rootView, selectedLabel, cLTimeSelection, filterTitle);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

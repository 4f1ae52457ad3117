/*
 * Inflates layout item_faculty_connect_filter, whose root is a LinearLayout, and stores a title, a
 * subtitle and a border view. The root is stored twice, as rootView and as container, so both
 * fields refer to one object. Lookups run in the order tv_filter_sub_title, tv_filter_title,
 * view_border, and the first missing id ends in a NullPointerException naming it. All three
 * inflate overloads end in the two-argument form.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

public final class IxviNorFilterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so callers need a cast to use any subclass methods.
   */
  @NonNull
  public final View borderView;

  /**
   * Same object as rootView; a change made through either field shows through the other.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public IxviNorFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull View borderView, @NonNull LinearLayout container, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.container = container;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IxviNorFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static IxviNorFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    IxviNorFilterItemBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static IxviNorFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_faculty_connect_filter, parent, false);
    // The cast runs before any lookup, so a root of another type throws ClassCastException even
    // when every child exists.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_filter_sub_title;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_border;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      // container is passed for both rootView and container, which is why the two fields alias.
      return new IxviNorFilterItemBinding(container, borderView, container,
          subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_webinar, a card showing a webinar image, title, description, date, time, status label
 * and a divider view. All inflate overloads reach the two-argument form, which inflates without
 * attaching and checks eight children in a fixed order. It builds the binding from seven of them,
 * or throws a NullPointerException naming the first absent id.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

public final class WebinarItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivWebinar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWebinarDesc;

  @NonNull
  public final TextView tvWebinarTitle;

  @NonNull
  public final TextView txtDate;

  /**
   * Held as a plain View: the lookup casts nothing, so the divider may be any widget type.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView webinarStatus;

  public WebinarItemBinding(@NonNull CardView rootView, @NonNull ImageView ivWebinar,
      @NonNull TextView tvTime, @NonNull TextView tvWebinarDesc, @NonNull TextView tvWebinarTitle,
      @NonNull TextView txtDate, @NonNull View viewLine, @NonNull TextView webinarStatus) {
    this.rootView = rootView;
    this.ivWebinar = ivWebinar;
    this.tvTime = tvTime;
    this.tvWebinarDesc = tvWebinarDesc;
    this.tvWebinarTitle = tvWebinarTitle;
    this.txtDate = txtDate;
    this.viewLine = viewLine;
    this.webinarStatus = webinarStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static WebinarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    WebinarItemBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static WebinarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false the inflater returns the card itself and only borrows layout params
    // from parent, which is why the CardView cast at the end succeeds.
    View rootView = inflater.inflate(R.layout.item_webinar, parent, false);
    int id;
    missingId: {
      // The calendar icon must exist or binding fails, yet the binding stores no field for it.
      id = R.id.ivCalendar;
      ImageView ivCalendar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ivWebinar;
      ImageView ivWebinar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWebinar == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWebinarDesc;
      TextView tvWebinarDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWebinarDesc == null) {
        break missingId;
      }

      id = R.id.tvWebinarTitle;
      TextView tvWebinarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWebinarTitle == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // webinarStatus is the last lookup, so a layout missing only this view still runs every
      // earlier lookup before failing.
      id = R.id.webinarStatus;
      TextView webinarStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (webinarStatus == null) {
        break missingId;
      }

      // tvTime, tvWebinarDesc, tvWebinarTitle and txtDate are all TextViews, so passing them in
      // the wrong constructor slot would compile without error.
      return new WebinarItemBinding((CardView) rootView, ivWebinar, tvTime, tvWebinarDesc,
          tvWebinarTitle, txtDate, viewLine, webinarStatus);
    }
    // getResourceName gives the full package:type/name form, so a missing divider reports a name
    // ending in id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

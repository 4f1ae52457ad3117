/*
 * Inflates one program card and binds its inner layout, picture and name under a CardView root.
 * Two extra public fields, titleText and secondaryIcon, are the same objects as tvProgramName and
 * ivProgram, so setting text or an image through either name changes the one view. Only the
 * one-argument and three-argument inflate exist; the first passes a null parent and no attaching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentatra.medace.R;

/**
 * Binds item_get_started_program: one program card (basic sciences or test prep) of the
 * subscription start screen; innerLayout takes the tap.
 */
public final class ItemGetStartedProgramBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ImageView ivProgram;

  @NonNull
  public final TextView tvProgramName;

  /**
   * The program's name and picture under the names the get-started screen uses.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView secondaryIcon;

  public ItemGetStartedProgramBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout innerLayout,
      @NonNull ImageView ivProgram,
      @NonNull TextView tvProgramName) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.ivProgram = ivProgram;
    this.tvProgramName = tvProgramName;
    this.titleText = tvProgramName;
    this.secondaryIcon = ivProgram;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetStartedProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetStartedProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; the root is attached separately so that bind
    // gets the card itself.
    View root = inflater.inflate(R.layout.item_get_started_program, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetStartedProgramBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run inner_layout, iv_program, tv_program_name; the first missing one breaks out with
    // id still set to it, so its resource name goes into the exception message.
    missingId: {
      id = R.id.inner_layout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.iv_program;
      ImageView ivProgram = ViewBindings.findChildViewById(rootView, id);
      if (ivProgram == null) {
        break missingId;
      }

      id = R.id.tv_program_name;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      // Casts the root to CardView; a layout with another root type throws ClassCastException.
      return new ItemGetStartedProgramBinding((CardView) rootView, innerLayout, ivProgram, tvProgramName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

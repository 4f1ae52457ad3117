/*
 * Binds the offer row layout, whose root is a ConstraintLayout, exposing three TextViews and a
 * View. Inflation goes through the two-argument inflate, which requires six child IDs in order.
 * Two of those, the guideline and the discount image, must exist for inflation to succeed, but the
 * binding keeps no field for either. Any absent ID stops the sequence and raises a
 * NullPointerException naming that ID. Attaching to a parent is done only by the three-argument
 * form, and only after the binding is complete.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAvailableOfferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvOfferName;

  @NonNull
  public final View view3;

  /**
   * tvApply, tvCouponCode and tvOfferName share the type TextView, so swapping them in a call
   * still compiles and silently binds text to the wrong view. Argument order must follow the
   * parameter list.
   */
  public ItemAvailableOfferBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvApply,
      @NonNull TextView tvCouponCode, @NonNull TextView tvOfferName, @NonNull View view3) {
    this.rootView = rootView;
    this.tvApply = tvApply;
    this.tvCouponCode = tvCouponCode;
    this.tvOfferName = tvOfferName;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static ItemAvailableOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemAvailableOfferBinding binding = inflate(inflater, parent);
    // The add happens after all six lookups succeed, so a missing ID throws before parent is
    // touched. A null parent skips attaching even when attachToParent is true.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemAvailableOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The root is inflated unattached, and parent, when given, only supplies LayoutParams.
    View rootView = inflater.inflate(R.layout.item_available_offer, parent, false);
    int id;
    missingId: {
      // guideline5 and ivDiscount are looked up only to require their presence: either one being
      // absent aborts inflation, yet neither is passed to the constructor.
      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.iv_discount;
      ImageView ivDiscount = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_coupon_code;
      TextView tvCouponCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tv_offer_name;
      TextView tvOfferName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfferName == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. That
      // check comes last, after every child lookup has passed.
      return new ItemAvailableOfferBinding((ConstraintLayout) rootView, tvApply, tvCouponCode,
          tvOfferName, view3);
    }
    // Example: if tv_coupon_code is missing, the first four lookups pass, id is left at
    // R.id.tv_coupon_code, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_subscription card: a subscription title, a receipt text and a yearly plan text.
 * The two-argument inflate inflates without attaching, casts the root to CardView, requires the
 * three children in turn and builds the binding. The one-argument form passes a null parent, and
 * the three-argument form attaches to the parent after success.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

public final class SubscriptionItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView subscriptionTitle;

  @NonNull
  public final TextView tvReceipt;

  /**
   * Filled from the view with id yearly_plan; the field name and the id differ.
   */
  @NonNull
  public final TextView tvYearlyPlan;

  public SubscriptionItemBinding(@NonNull CardView rootView,
      @NonNull TextView subscriptionTitle, @NonNull TextView tvReceipt,
      @NonNull TextView tvYearlyPlan) {
    this.rootView = rootView;
    this.subscriptionTitle = subscriptionTitle;
    this.tvReceipt = tvReceipt;
    this.tvYearlyPlan = tvYearlyPlan;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    SubscriptionItemBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_subscription, parent, false);
    // The cast runs before any lookup, so a root of another type throws ClassCastException instead
    // of the missing-view error.
    CardView cardView = (CardView) rootView;
    int id;
    missingId: {
      id = R.id.subscription_title;
      TextView subscriptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_receipt;
      TextView tvReceipt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      // This is the last required child. For example, if only yearly_plan is missing, the other
      // two are found, id ends at R.id.yearly_plan and the message names it.
      id = R.id.yearly_plan;
      TextView tvYearlyPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPlan == null) {
        break missingId;
      }

      return new SubscriptionItemBinding(cardView, subscriptionTitle, tvReceipt,
          tvYearlyPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

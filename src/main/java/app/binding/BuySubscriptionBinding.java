/*
 * Keeps every view of the purchase screen as a final field fixed at construction. The constructor
 * receives the views from the inflater in a set positional order. It then fills the second group
 * of fields by pointing them at objects already passed in, so each second name and its source
 * field are one view. Only layoutProgress is looked up on its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.subscription.callback.BuySubscriptionBindingInflater;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;

/**
 * Binds fragment_buy_subscription (plan, add-on, coupon and pay); BuySubscriptionBindingInflater
 * builds it. The second group of fields are the names BuySubscriptionFragment and its callbacks
 * use: the add-on bar that is already in the package (addOnBar) or can be added
 * (subscriptionPriceBar), the plan texts, the coupon field and list, and the two progress views.
 */
public final class BuySubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedAceButton btnPay;

  @NonNull
  public final View cardShadow;

  /**
   * Passed in by the inflater; processingLayout later refers to this same binding.
   */
  @NonNull
  public final ProgressBarBinding circularProgressBinding;

  @NonNull
  public final EditText etApplyCoupon;

  @NonNull
  public final SubscriptionPriceBinding includedModuleLayout;

  @NonNull
  public final SubscriptionPriceBinding notIncludedModuleLayout;

  @NonNull
  public final RecyclerView rvAvailableOffer;

  @NonNull
  public final Group secondCourseAddedInPackageGroup;

  @NonNull
  public final Group secondCourseGroup;

  @NonNull
  public final TextView tvApplyCouponCode;

  @NonNull
  public final TextView tvAvailableOffer;

  @NonNull
  public final TextView tvFinalAmountToPay;

  @NonNull
  public final TextView tvFirstCourseName;

  @NonNull
  public final TextView tvFirstSubscriptionAmount;

  @NonNull
  public final TextView tvModule1Package;

  @NonNull
  public final TextView tvModule2Package;

  @NonNull
  public final TextView tvSaveOnCoupon;

  @NonNull
  public final TextView tvUpgradeToSave;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider6;

  @NonNull
  public final EditText etCouponCode;

  @NonNull
  public final RecyclerView couponRecycler;

  /**
   * The "processing payment" overlay.
   */
  @NonNull
  public final ProgressBarBinding processingLayout;

  /**
   * The screen's loading indicator (the progress_bar include).
   */
  @NonNull
  public final ProgressLayoutBinding layoutProgress;

  @NonNull
  public final SubscriptionPriceBinding addOnBar;

  @NonNull
  public final SubscriptionPriceBinding subscriptionPriceBar;

  @NonNull
  public final TextView tvPlanLabel;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvAddonLabel;

  /**
   * The arguments are positional and many share a type (nine TextViews in a row), so swapping two
   * still compiles but binds the wrong views; keep the order the inflater uses.
   */
  public BuySubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull MedAceButton btnPay,
      @NonNull View cardShadow, @NonNull ProgressBarBinding circularProgressBinding,
      @NonNull EditText etApplyCoupon, @NonNull SubscriptionPriceBinding includedModuleLayout,
      @NonNull SubscriptionPriceBinding notIncludedModuleLayout,
      @NonNull RecyclerView rvAvailableOffer, @NonNull Group secondCourseAddedInPackageGroup,
      @NonNull Group secondCourseGroup, @NonNull TextView tvApplyCouponCode,
      @NonNull TextView tvAvailableOffer, @NonNull TextView tvFinalAmountToPay,
      @NonNull TextView tvFirstCourseName, @NonNull TextView tvFirstSubscriptionAmount,
      @NonNull TextView tvModule1Package, @NonNull TextView tvModule2Package,
      @NonNull TextView tvSaveOnCoupon, @NonNull TextView tvUpgradeToSave,
      @NonNull View viewDivider1, @NonNull View viewDivider2, @NonNull View viewDivider6) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cardShadow = cardShadow;
    this.circularProgressBinding = circularProgressBinding;
    this.etApplyCoupon = etApplyCoupon;
    this.includedModuleLayout = includedModuleLayout;
    this.notIncludedModuleLayout = notIncludedModuleLayout;
    this.rvAvailableOffer = rvAvailableOffer;
    this.secondCourseAddedInPackageGroup = secondCourseAddedInPackageGroup;
    this.secondCourseGroup = secondCourseGroup;
    this.tvApplyCouponCode = tvApplyCouponCode;
    this.tvAvailableOffer = tvAvailableOffer;
    this.tvFinalAmountToPay = tvFinalAmountToPay;
    this.tvFirstCourseName = tvFirstCourseName;
    this.tvFirstSubscriptionAmount = tvFirstSubscriptionAmount;
    this.tvModule1Package = tvModule1Package;
    this.tvModule2Package = tvModule2Package;
    this.tvSaveOnCoupon = tvSaveOnCoupon;
    this.tvUpgradeToSave = tvUpgradeToSave;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider6 = viewDivider6;
    // Each of these assignments reads a constructor parameter, not a field, so their order among
    // themselves does not matter.
    this.etCouponCode = etApplyCoupon;
    this.couponRecycler = rvAvailableOffer;
    // The processing overlay and circularProgressBinding are one binding, so showing one shows the
    // other.
    this.processingLayout = circularProgressBinding;
    // The inflater checks the progress include but does not keep it; it is bound again here.
    this.layoutProgress = ProgressLayoutBinding.bind(
        ViewBindings.findChildViewById(rootView, R.id.progress_bar));
    // addOnBar maps to includedModuleLayout and subscriptionPriceBar to notIncludedModuleLayout;
    // both are SubscriptionPriceBinding, so a swap would still compile.
    this.addOnBar = includedModuleLayout;
    this.subscriptionPriceBar = notIncludedModuleLayout;
    // The plan texts map to the first course: the label to the module 1 text, the name to the
    // first course name and the price to the first subscription amount. The add-on label is the
    // module 2 text.
    this.tvPlanLabel = tvModule1Package;
    this.tvPlanName = tvFirstCourseName;
    this.tvPlanPrice = tvFirstSubscriptionAmount;
    this.tvAddonLabel = tvModule2Package;
  }

  /**
   * Returns the root typed as ConstraintLayout, which still satisfies ViewBinding's View return
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is delegated to the shared inflater object, which returns the finished binding;
    // this class offers no separate bind step.
    return BuySubscriptionBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}

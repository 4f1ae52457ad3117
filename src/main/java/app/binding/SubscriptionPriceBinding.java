/*
 * One binding type that can be filled from three different view trees, each through its own
 * constructor, which sets variant to 0, 1 or 2. Most fields are typed as View because each
 * constructor stores different widget types in the same field; extraText, for example, holds a
 * RecyclerView in variant 0, a TextView in variant 1 and a video player in variant 2. getRoot
 * reads variant to pick which stored view is the root. Only variant 1 has a factory here: bind
 * looks up nine required children under an existing root and calls the variant 1 constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;
import com.zentatra.medace.ui.common.component.autoscrollviewpager.AutoScrollViewPager;
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class SubscriptionPriceBinding implements ViewBinding {
  // Which of the three layouts this binding holds; decides the view returned by getRoot().
  public final int variant;

  /**
   * Variant 0 keeps its CardView root here and getRoot returns it; variant 1 stores a Group and
   * variant 2 a DotsIndicator.
   */
  @NonNull
  public final View firstView;

  /**
   * A button in variants 0 and 1 but a Barrier in variant 2, hence typed View.
   */
  @NonNull
  public final View actionView;

  /**
   * The root in variants 1 and 2; in variant 0 it holds the inner ConstraintLayout passed as the
   * firstView parameter, not the root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView addOnPriceText;

  @NonNull
  public final TextView originalPriceText;

  /**
   * A RecyclerView in variant 0, a TextView in variant 1 and a video player in variant 2.
   */
  @NonNull
  public final View extraText;

  /**
   * A RecyclerView in variant 0, a plain View in variant 1 and an auto-scroll pager in variant 2.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView primaryText;

  /**
   * A TextView in variants 0 and 1 but an ImageView in variant 2.
   */
  @NonNull
  public final View secondaryText;

  /**
   * Variant 0: the parameters named rootView and firstView are stored crosswise, so the CardView
   * lands in firstView and the ConstraintLayout in rootView; getRoot accounts for this by
   * returning firstView for variant 0.
   */
  public SubscriptionPriceBinding(@NonNull CardView rootView, @NonNull MedAceButton actionView,
      @NonNull ConstraintLayout firstView, @NonNull View dividerTop, @NonNull TextView addOnPriceText,
      @NonNull TextView originalPriceText, @NonNull RecyclerView extraText,
      @NonNull RecyclerView dividerBottom, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.variant = 0;
    this.firstView = rootView;
    this.actionView = actionView;
    this.rootView = firstView;
    this.dividerTop = dividerTop;
    this.addOnPriceText = addOnPriceText;
    this.originalPriceText = originalPriceText;
    this.extraText = extraText;
    this.dividerBottom = dividerBottom;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * Variant 1, the one bind uses; each parameter is stored under the field of the same name.
   */
  public SubscriptionPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MedAceButton actionView, @NonNull Group firstView, @NonNull TextView addOnPriceText,
      @NonNull TextView originalPriceText, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView extraText, @NonNull View dividerTop,
      @NonNull View dividerBottom) {
    this.variant = 1;
    this.rootView = rootView;
    this.actionView = actionView;
    this.firstView = firstView;
    this.addOnPriceText = addOnPriceText;
    this.originalPriceText = originalPriceText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.extraText = extraText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Variant 2: puts a dots indicator, a Barrier, two images, a video player and an auto-scroll
   * pager into the loosely typed fields, so casts on them depend on knowing the variant.
   */
  public SubscriptionPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator firstView, @NonNull Barrier actionView,
      @NonNull ImageView dividerTop, @NonNull TextView addOnPriceText,
      @NonNull ImageView secondaryText, @NonNull TextView originalPriceText,
      @NonNull TextView primaryText, @NonNull MedAceVideoPlayer extraText,
      @NonNull AutoScrollViewPager dividerBottom) {
    this.variant = 2;
    this.rootView = rootView;
    this.firstView = firstView;
    this.actionView = actionView;
    this.dividerTop = dividerTop;
    this.addOnPriceText = addOnPriceText;
    this.secondaryText = secondaryText;
    this.originalPriceText = originalPriceText;
    this.primaryText = primaryText;
    this.extraText = extraText;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    // case 0 casts firstView to CardView; this holds because only the variant 0 constructor sets
    // variant to 0 and it stores a CardView there. Variants 1 and 2 both return rootView, and
    // default covers 2 since no constructor sets any other value.
    switch (variant) {
      case 0:
      return (CardView) firstView;
      case 1:
      return rootView;
      default:
      return rootView;
    }
  }

  @NonNull
  public static SubscriptionPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddFor;
      MedAceButton btnAddFor = (MedAceButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddFor == null) {
        break missingId;
      }

      id = R.id.subscriptionPriceBarGroup;
      // The Group becomes firstView for this variant.
      Group subscriptionPriceBarGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPriceBarGroup == null) {
        break missingId;
      }

      id = R.id.tvAddOnPrice;
      TextView tvAddOnPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnPrice == null) {
        break missingId;
      }

      id = R.id.tv_module_2_original_price;
      TextView tvModule2originalprice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModule2originalprice == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvSecondCourseName;
      TextView tvSecondCourseName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCourseName == null) {
        break missingId;
      }

      id = R.id.tvSecondSubscriptionAmount;
      TextView tvSecondSubscriptionAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondSubscriptionAmount == null) {
        break missingId;
      }

      id = R.id.viewDivider3;
      View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
        break missingId;
      }

      id = R.id.viewDivider4;
      View viewDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider4 == null) {
        break missingId;
      }

      // Arguments map by position: tvAddOnPrice to addOnPriceText, tv_module_2_original_price to
      // originalPriceText, tvOriginalPrice to primaryText, tvSecondCourseName to secondaryText,
      // tvSecondSubscriptionAmount to extraText, viewDivider3 to dividerTop and viewDivider4 to
      // dividerBottom.
      return new SubscriptionPriceBinding((ConstraintLayout) rootView, btnAddFor,
          subscriptionPriceBarGroup, tvAddOnPrice, tvModule2originalprice, tvOriginalPrice,
          tvSecondCourseName, tvSecondSubscriptionAmount, viewDivider3, viewDivider4);
    }
    // Reached only through a break; the message names the first of the nine ids that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

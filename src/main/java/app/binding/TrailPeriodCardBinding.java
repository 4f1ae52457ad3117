package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceProgressBar;

/**
 * A class responsible for interacting with Trail Card page
 * layout and UI elements.
 */
public final class TrailPeriodCardBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root view of the layout.
   */
  public final CardView rootView;

  /**
   * The root CardView of the card.
   */
  public final CardView card;

  /**
   * A ImageView to remove trail period card.
   */
  public final ImageView ivRemoveTPCard;

  /**
   * A MedAceProgressBar to show trail period progress.
   */
  public final MedAceProgressBar trailPeriodProgress;

  /**
   * A TextView to describe only for you title.
   */
  public final TextView tvOnlyForYou;

  /**
   * A TextView to show trail period remaining days.
   */
  public final TextView tvRemainingDays;

  /**
   * A TextView to describe upgrade now.
   */
  public final TextView tvUpgradeNow;

  public TrailPeriodCardBinding(final CardView rootView, final CardView card,
      final ImageView ivRemoveTPCard,
      final MedAceProgressBar trailPeriodProgress,
      final TextView tvOnlyForYou, final TextView tvRemainingDays,
      final TextView tvUpgradeNow) {
    this.rootView = rootView;
    this.card = card;
    this.ivRemoveTPCard = ivRemoveTPCard;
    this.trailPeriodProgress = trailPeriodProgress;
    this.tvOnlyForYou = tvOnlyForYou;
    this.tvRemainingDays = tvRemainingDays;
    this.tvUpgradeNow = tvUpgradeNow;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Binds an already inflated view instead of inflating one. rootView must be a CardView, or the
   * first cast throws a ClassCastException before any lookup.
   */
  public static TrailPeriodCardBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id set to that view. The code after the
    // block runs only on failure.
    missingId: {
      final CardView card = (CardView) rootView;

      id = R.id.ivRemoveTPCard;
      ImageView ivRemoveTPCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveTPCard == null) {
        break missingId;
      }

      id = R.id.trail_period_progress;
      MedAceProgressBar trailPeriodProgress = (MedAceProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (trailPeriodProgress == null) {
        break missingId;
      }

      id = R.id.tvOnlyForYou;
      TextView tvOnlyForYou = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyForYou == null) {
        break missingId;
      }

      id = R.id.tvRemainingDays;
      TextView tvRemainingDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDays == null) {
        break missingId;
      }

      id = R.id.tvUpgradeNow;
      TextView tvUpgradeNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeNow == null) {
        break missingId;
      }

      // The card is passed as both rootView and card, so the two fields refer to the same view.
      return new TrailPeriodCardBinding(card, card, ivRemoveTPCard, trailPeriodProgress, tvOnlyForYou, tvRemainingDays, tvUpgradeNow);
    }
    // id holds the first view that was not found. The exception names it by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of a banner section: a ConstraintLayout root, an
 * auto-scrolling pager with its dots indicator, header and footer texts, a divider, two
 * RecyclerViews, a button and two nested SharedViewBinding objects. The constructor only stores
 * what it is given and creates no views, so every argument must come from the same inflated tree;
 * getRoot hands back the stored ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.ui.common.component.MedAceButton;
import com.zentatra.medace.ui.common.component.autoscrollviewpager.AutoScrollViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class AutoScrollBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoScrollViewPager bannerPager;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final MedAceButton button;

  /**
   * A nested binding object rather than a View, so callers reach its views through this field
   * instead of through the root.
   */
  @NonNull
  public final SharedViewBinding sectionOne;

  @NonNull
  public final SharedViewBinding sectionTwo;

  /**
   * Parameter order (button, dots, two sections, two recyclers, header, footer, divider, pager)
   * differs from field order, so callers must match arguments to this signature, not to the field
   * list.
   */
  public AutoScrollBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MedAceButton button, @NonNull DotsIndicator dotsIndicator,
      @NonNull SharedViewBinding sectionOne, @NonNull SharedViewBinding sectionTwo,
      @NonNull RecyclerView firstRecycler, @NonNull RecyclerView secondRecycler,
      @NonNull TextView headerText, @NonNull TextView footerText, @NonNull View divider,
      @NonNull AutoScrollViewPager bannerPager) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.divider = divider;
    this.footerText = footerText;
    this.headerText = headerText;
    this.dotsIndicator = dotsIndicator;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.button = button;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds references to the views of fragment_subscription_get_started; SubscriptionBindingFactory
 * builds it through inflate. The constructor stores the views it receives, then fills six more
 * fields with the same objects, so every view can be reached under two names. bannerPager matches
 * viewPager, firstRecycler matches rvFeatures, secondRecycler matches rvSubscriptionGetStarted,
 * sectionOne and sectionTwo match the two program cards, and button matches btnReachUs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.subscription3.SubscriptionBindingFactory;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zentatra.medace.ui.common.component.MedAceButton;
import com.zentatra.medace.ui.common.component.autoscrollviewpager.AutoScrollViewPager;

/**
 * Binds fragment_subscription_get_started (shown after login when no plan is active: banners, the
 * two programs, features, why-us list); SubscriptionBindingFactory builds it. bannerPager,
 * firstRecycler, secondRecycler, sectionOne, sectionTwo and button are the names
 * GetStartedWithSubscriptionFragment uses.
 */
public final class FragmentSubscriptionGetStartedBinding implements ViewBinding {
  /**
   * Public, and also what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedAceButton btnReachUs;

  @NonNull
  public final DotsIndicator dotsIndicator;

  /**
   * Also stored as sectionOne.
   */
  @NonNull
  public final ItemGetStartedProgramBinding layoutBasicScience;

  /**
   * Also stored as sectionTwo.
   */
  @NonNull
  public final ItemGetStartedProgramBinding layoutTpLearning;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final RecyclerView rvSubscriptionGetStarted;

  @NonNull
  public final TextView tvMedaceDesc;

  @NonNull
  public final TextView tvMedaceQuestion;

  @NonNull
  public final View view;

  @NonNull
  public final AutoScrollViewPager viewPager;

  /**
   * The same pager object as viewPager; it has no parameter of its own.
   */
  @NonNull
  public final AutoScrollViewPager bannerPager;

  /**
   * Points at the list passed as rvFeatures.
   */
  @NonNull
  public final RecyclerView firstRecycler;

  /**
   * Points at the list passed as rvSubscriptionGetStarted.
   */
  @NonNull
  public final RecyclerView secondRecycler;

  /**
   * The basic-science program card.
   */
  @NonNull
  public final ItemGetStartedProgramBinding sectionOne;

  /**
   * The test-prep program card.
   */
  @NonNull
  public final ItemGetStartedProgramBinding sectionTwo;

  /**
   * The same MedAceButton as btnReachUs.
   */
  @NonNull
  public final MedAceButton button;

  /**
   * Has no parameters for the alias fields; they are filled from the primary views at the end.
   */
  public FragmentSubscriptionGetStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MedAceButton btnReachUs, @NonNull DotsIndicator dotsIndicator,
      @NonNull ItemGetStartedProgramBinding layoutBasicScience,
      @NonNull ItemGetStartedProgramBinding layoutTpLearning, @NonNull RecyclerView rvFeatures,
      @NonNull RecyclerView rvSubscriptionGetStarted, @NonNull TextView tvMedaceDesc,
      @NonNull TextView tvMedaceQuestion, @NonNull View view,
      @NonNull AutoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.btnReachUs = btnReachUs;
    this.dotsIndicator = dotsIndicator;
    this.layoutBasicScience = layoutBasicScience;
    this.layoutTpLearning = layoutTpLearning;
    this.rvFeatures = rvFeatures;
    this.rvSubscriptionGetStarted = rvSubscriptionGetStarted;
    this.tvMedaceDesc = tvMedaceDesc;
    this.tvMedaceQuestion = tvMedaceQuestion;
    this.view = view;
    this.viewPager = viewPager;
    // Aliases are assigned after their sources, so each holds a view passed in, never null.
    this.bannerPager = viewPager;
    this.firstRecycler = rvFeatures;
    this.secondRecycler = rvSubscriptionGetStarted;
    this.sectionOne = layoutBasicScience;
    this.sectionTwo = layoutTpLearning;
    this.button = btnReachUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The only inflate overload and there is no bind; the shared factory instance inflates the
    // layout and constructs this object.
    return SubscriptionBindingFactory.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}

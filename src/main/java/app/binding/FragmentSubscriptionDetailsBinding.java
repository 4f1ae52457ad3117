/*
 * Holds references to the views of fragment_subscription_details, built by
 * SubscriptionDetailsBindingInflater through inflate. The constructor stores the views it is given
 * and then fills a second set of fields with the same objects. As a result, layoutRoot,
 * layoutPackageDetails, layoutPlans, layoutBottomBuy, layoutFreeTrial, layoutSupport, rvFaq and
 * tvFeaturesHeading each point at a view or binding already held under another name. A change made
 * through one name shows through the other. ivBack is the only field found by searching the tree,
 * once, during construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.subscription2.SubscriptionDetailsBindingInflater;

import com.google.android.material.tabs.TabLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;
import com.zentatra.medace.ui.common.component.autoscrollviewpager.AutoScrollViewPager;

/**
 * Binds fragment_subscription_details (a product's plan details: banners, features, mentors,
 * plans, feedback, FAQs, support); SubscriptionDetailsBindingInflater builds it. The second group
 * of fields are the names SubscriptionDetailsFragment and its callbacks use for the same parts;
 * ivBack is looked up here.
 */
public final class FragmentSubscriptionDetailsBinding implements ViewBinding {
  /**
   * Public here, and the same object as layoutRoot and as what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group bannerGroup;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final Group faqGroup;

  /**
   * Also reachable as layoutFreeTrial; both fields hold this one binding.
   */
  @NonNull
  public final SharedViewBinding2 freeTrail2;

  /**
   * Also stored as layoutSupport.
   */
  @NonNull
  public final FurtherAssistanceBinding furtherAssistance;

  @NonNull
  public final MedAceButton getACallBack;

  @NonNull
  public final Group groupAssistance;

  @NonNull
  public final Group groupMentorFeatureListInfo;

  /**
   * Three more fields point at this binding: layoutPackageDetails, layoutPlans and
   * layoutBottomBuy.
   */
  @NonNull
  public final SubscriptionPriceBinding learningPlans2;

  @NonNull
  public final RecyclerView rvFeatureList;

  @NonNull
  public final RecyclerView rvMentorList;

  @NonNull
  public final RecyclerView rvStudentFeedback;

  /**
   * The same RecyclerView is also stored as rvFaq.
   */
  @NonNull
  public final RecyclerView rvTorvaLin;

  @NonNull
  public final Group studentFeedBackGroup;

  @NonNull
  public final TabLayout tabPlan;

  /**
   * Also returned by getLayoutHighlights.
   */
  @NonNull
  public final TpDetailsBinding tpDetails;

  @NonNull
  public final TextView tvChoosePlans;

  /**
   * This one TextView is reached under three names: this field, tvFeaturesHeading and
   * getTvWhyMedAceTitle.
   */
  @NonNull
  public final TextView tvMentorInfo;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitleDescription;

  @NonNull
  public final AutoScrollViewPager viewPager;

  @NonNull
  public final Group whyMedAceGroup;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ImageView ivBack;

  /**
   * The plan card; layoutPlans and layoutBottomBuy are the same card.
   */
  @NonNull
  public final SubscriptionPriceBinding layoutPackageDetails;

  @NonNull
  public final SubscriptionPriceBinding layoutPlans;

  @NonNull
  public final SubscriptionPriceBinding layoutBottomBuy;

  @NonNull
  public final SharedViewBinding2 layoutFreeTrial;

  @NonNull
  public final FurtherAssistanceBinding layoutSupport;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final TextView tvFeaturesHeading;

  /**
   * Takes only the primary views; the alias fields after whyMedAceGroup are not parameters and are
   * derived inside.
   */
  public FragmentSubscriptionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bannerGroup, @NonNull DotsIndicator dotsIndicator, @NonNull Group faqGroup,
      @NonNull SharedViewBinding2 freeTrail2, @NonNull FurtherAssistanceBinding furtherAssistance,
      @NonNull MedAceButton getACallBack, @NonNull Group groupAssistance,
      @NonNull Group groupMentorFeatureListInfo, @NonNull SubscriptionPriceBinding learningPlans2,
      @NonNull RecyclerView rvFeatureList, @NonNull RecyclerView rvMentorList,
      @NonNull RecyclerView rvStudentFeedback, @NonNull RecyclerView rvTorvaLin,
      @NonNull Group studentFeedBackGroup, @NonNull TabLayout tabPlan,
      @NonNull TpDetailsBinding tpDetails, @NonNull TextView tvChoosePlans,
      @NonNull TextView tvMentorInfo, @NonNull TextView tvQuestion,
      @NonNull TextView tvTitleDescription, @NonNull AutoScrollViewPager viewPager,
      @NonNull Group whyMedAceGroup) {
    this.rootView = rootView;
    this.bannerGroup = bannerGroup;
    this.dotsIndicator = dotsIndicator;
    this.faqGroup = faqGroup;
    this.freeTrail2 = freeTrail2;
    this.furtherAssistance = furtherAssistance;
    this.getACallBack = getACallBack;
    this.groupAssistance = groupAssistance;
    this.groupMentorFeatureListInfo = groupMentorFeatureListInfo;
    this.learningPlans2 = learningPlans2;
    this.rvFeatureList = rvFeatureList;
    this.rvMentorList = rvMentorList;
    this.rvStudentFeedback = rvStudentFeedback;
    this.rvTorvaLin = rvTorvaLin;
    this.studentFeedBackGroup = studentFeedBackGroup;
    this.tabPlan = tabPlan;
    this.tpDetails = tpDetails;
    this.tvChoosePlans = tvChoosePlans;
    this.tvMentorInfo = tvMentorInfo;
    this.tvQuestion = tvQuestion;
    this.tvTitleDescription = tvTitleDescription;
    this.viewPager = viewPager;
    this.whyMedAceGroup = whyMedAceGroup;
    // Alias of the root; layoutRoot and rootView always hold the same ConstraintLayout.
    this.layoutRoot = rootView;
    // Searched once, at construction, under the root passed in; later changes to the tree do not
    // update this field.
    this.ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
    // All three plan-card names get the same object, so setting text or visibility through any of
    // them affects the one card.
    this.layoutPackageDetails = learningPlans2;
    this.layoutPlans = learningPlans2;
    this.layoutBottomBuy = learningPlans2;
    this.layoutFreeTrial = freeTrail2;
    this.layoutSupport = furtherAssistance;
    // rvFaq is the list passed as rvTorvaLin; there is no separate FAQ list object.
    this.rvFaq = rvTorvaLin;
    // tvFeaturesHeading shares the TextView passed as tvMentorInfo.
    this.tvFeaturesHeading = tvMentorInfo;
  }

  /** The six highlight slots (the tpDetails block). */
  @NonNull
  public TpDetailsBinding getLayoutHighlights() {
    // Returns the tpDetails field itself, not a copy or a new binding.
    return tpDetails;
  }

  /** The heading of the mentor/feature block (tvMentorInfo), read as the "why" title. */
  @NonNull
  public TextView getTvWhyMedAceTitle() {
    // The same TextView as tvMentorInfo and tvFeaturesHeading, under the name callers use for the
    // title.
    return tvMentorInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No bind method exists; the shared inflater instance both inflates the layout and builds this
    // object.
    return SubscriptionDetailsBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}

/*
 * Routes one network response into the subscription details screen, picking the branch by the
 * integer type fixed at construction: 0 active subscriptions, 1 mentor list, 2 plans, 3 feedback,
 * 4 page content, and any other value a callback-support request. Each onSuccess branch casts the
 * untyped data to its response type, hands it to the base callback, then fills adapters and
 * toggles views on the fragment's binding. onError mirrors the same branches and casts the same
 * way before delegating, then asks the fragment to show the error. Type and payload must agree,
 * because a non-null payload of another class makes the cast throw ClassCastException.
 */
package app.subscription2

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.subscription.plans.Plan
import com.zentatra.medace.api.subscription.plans.PlansResponse
import com.zentatra.medace.api.subscription.requestCallback.CallBackSupport
import com.zentatra.medace.api.subscription.subscription.ActiveSubscriptionResponse
import com.zentatra.medace.api.subscription.subscription.Sub
import com.zentatra.medace.api.subscription.subscriptionDetailsContent.SubscriptionDetailsContentResponse
import com.zentatra.medace.ui.subscription.subscriptionDetails.SubscriptionDetailsFragment
import api.ErrorHandlingCallback
import app.nav.ProductType
import app.dialog.DialogHelper
import app.render.TaskDispatcher
import app.feed.SubscriptionBannerPagerAdapter
import filters.hide
import filters.loadImage
import filters.show
import ui.clicklistener.TabSelectionListener
import autoscroll.ScrollDirection
import autoscroll.SlideBorderMode

/**
 * Handles the responses of the subscription details requests; [type] tells which response is expected.
 */
class SubscriptionDetailsCallback(
    val fragment: SubscriptionDetailsFragment,
    val type: Int
) : ErrorHandlingCallback<Any>(null, fragment) {

    /**
     * Null data is accepted in every branch, because each cast targets a nullable type.
     */
    override fun onSuccess(data: Any?) {
        when (type) {
            0 -> {
                val activeSubResponse = data as ActiveSubscriptionResponse?
                super.onSuccess(data = activeSubResponse)
                // The free-trial layout is hidden only when some subscription matches the
                // navigation product code. It is shown when the response or its subs list is null,
                // or when nothing matches.
                when {
                    activeSubResponse?.subs != null -> {
                        var activeSub: Sub? = null
                        for (it in activeSubResponse.subs) {
                            // The first match ends the search. For example, subs with prodCodes A
                            // and B and a productCode of B hide the layout.
                            if (it.prodCode == fragment.navArgs.productCode) {
                                activeSub = it
                                break
                            }
                        }
                        if (activeSub != null) {
                            fragment.binding.layoutFreeTrial.root.hide()
                        } else {
                            fragment.binding.layoutFreeTrial.root.show()
                        }
                    }
                    else -> {
                        fragment.binding.layoutFreeTrial.root.show()
                    }
                }
            }
            1 -> {
                val mentorDetailsResponse = data as List<*>?
                super.onSuccess(data = mentorDetailsResponse)
                // A null or empty list leaves the adapter content and the group's visibility as
                // they were.
                if (!mentorDetailsResponse.isNullOrEmpty()) {
                    fragment.binding.apply {
                        // The group is shown even when mentorAdapter is null and nothing is
                        // submitted.
                        fragment.mentorAdapter?.submitList(mentorDetailsResponse)
                        groupMentorFeatureListInfo.show()
                    }
                }
            }
            2 -> {
                val plansResponse = data as PlansResponse?
                super.onSuccess(data = plansResponse)
                // With no plans the whole branch is skipped, so no tabs, plan layout, trial text
                // or tab listener are set up.
                if (plansResponse != null && !plansResponse.list?.plans.isNullOrEmpty()) {

                    val plans: List<Plan>? = plansResponse?.list?.plans
                    // Tabs are created only for two or more plans, so a single plan shows no tab
                    // strip.
                    if (!plans.isNullOrEmpty() && plans.size > 1) {
                        fragment.binding.apply {
                            plans.forEach {
                                tabPlan.newTab().apply {
                                    setText(it.label)
                                    tag = it
                                    // Tabs are added in list order, so a tab's index equals its
                                    // plan's index. The preselection below relies on this, and
                                    // each tab's tag holds its Plan.
                                    tabPlan.addTab(this)
                                }
                            }
                            tabPlan.show()
                        }
                    }

                    fragment.binding.apply {
                        layoutPlans.root.show()
                        tvChoosePlans.show()
                        // Benefits and features come from the first plan, while bindPlan further
                        // down receives the last plan.
                        fragment.courseBenefitAdapter?.submitList(plans?.firstOrNull()?.meta)
                        fragment.featureListAdapter?.submitList(plans?.firstOrNull()?.targets)
                    }

                    fragment.viewModel.plansLiveData.value?.value?.data?.list?.plans?.firstOrNull()

                    val lastPlan = plans?.lastOrNull()
                    // The trial text is built only when the last plan is trial-eligible, with its
                    // trialDays formatted into the string resource.
                    if (lastPlan != null && lastPlan.trialEligible) {
                        val freeTrail =
                            fragment.getString(R.string.free_trail, lastPlan.trialDays)
                        val spannableString = SpannableString(freeTrail)
                        // The styled ranges are fixed character offsets (0 until 15, then 26 until
                        // 34) into the formatted text. Changing the resource wording or the digit
                        // count of trialDays moves what gets styled; 7 versus 14 days shifts later
                        // characters by one.
                        spannableString.setSpan(
                            TextAppearanceSpan(
                                fragment.requireContext(),
                                R.style.TabsSelected
                            ), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            TextAppearanceSpan(
                                fragment.requireContext(),
                                R.style.TabsSelected
                            ), 26, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        (fragment.binding.layoutFreeTrial.tvFreeTrial as TextView).text = spannableString
                    }
                    // The last plan is bound here, matching the tab preselected just below.
                    plans?.lastOrNull()?.let { fragment.bindPlan(it) }
                    // the last plan is preselected
                    fragment.pageType = plans?.lastIndex ?: 0
                    // With three plans pageType is 2 and tab 2 is selected. With one plan there
                    // are no tabs, so getTabAt returns null and nothing is selected.
                    fragment.binding.tabPlan.getTabAt(fragment.pageType)?.select()
                    // The listener is attached after the initial selection, so that preselection
                    // does not reach TabSelectionListener.
                    fragment.binding.tabPlan.addOnTabSelectedListener(
                        TabSelectionListener(
                            fragment,
                            2
                        )
                    )
                }

            }
            3 -> {
                val feedbacks = data as ArrayList<*>?
                super.onSuccess(data = feedbacks)
                // A null list does nothing. An empty list is still submitted, which clears the
                // adapter, but the group is not shown.
                feedbacks?.let {
                    fragment.binding.apply {
                        fragment.studentFeedBackAdapter.submitList(feedbacks)
                        if (feedbacks.isNotEmpty()) {
                            studentFeedBackGroup.show()
                        }
                    }
                }

            }
            4 -> {
                val dataContent = data as SubscriptionDetailsContentResponse?
                super.onSuccess(data = dataContent)
                dataContent?.let {
                    val banners = it.banners

                    // A null or empty banner list hides the banner group in the else branch.
                    val showBanners =
                        banners != null && banners.isNotEmpty()
                    fragment.binding.apply {

                        if (showBanners) {
                            val pagerAdapter =
                                SubscriptionBannerPagerAdapter(
                                    fragment.requireContext(),
                                    banners,
                                    fragment.stateHolder
                                )
                            // The adapter is attached before auto-scroll is configured, so the
                            // pager has pages when scrolling starts.
                            viewPager.adapter = pagerAdapter
                            viewPager.apply {
                                // Auto-scroll advances rightward every 2000 ms and cycles back at
                                // the end, without a border animation.
                                setInterval(2000L)
                                setDirection(ScrollDirection.RIGHT)
                                setCycle(true)
                                setBorderAnimation(false)
                                setSlideBorderMode(SlideBorderMode.TO_PARENT)

                                // start auto scrolling after the current interval
                                isAutoScroll = true
                                val delay = interval
                                val cycleHandler = scrollHandler
                                // Any pending message 0 is removed before a new one is posted. A
                                // repeated content response therefore restarts the timer instead
                                // of queueing a second tick.
                                cycleHandler?.removeMessages(0)
                                cycleHandler?.sendEmptyMessageDelayed(0, delay)
                                setPageMargin(this@apply.resources.getDimensionPixelOffset(R.dimen.size_20))
                            }
                            bannerGroup.show()

                            when {
                                // A single banner hides the dots, but the indicator is still bound
                                // to the pager below.
                                banners.size <= 1 -> {
                                    dotsIndicator.hide()
                                }
                                else -> {
                                    dotsIndicator.show()
                                }
                            }
                            dotsIndicator.setViewPager(viewPager)
                        } else {
                            bannerGroup.hide()
                        }
                        val desc = it.desc
                        tvTitleDescription.text = desc
                        // TextUtils.isEmpty is true for both null and "", so either hides the
                        // description view.
                        if (!TextUtils.isEmpty(desc)) {
                            tvTitleDescription.show()
                        } else {
                            tvTitleDescription.hide()
                        }
                        val promotions = it.promotions

                        // The feature list is filled from promotions, and its views are shown,
                        // only when the product code equals the BS name.
                        if (fragment.navArgs.productCode == ProductType.BS.name) {
                            rvFeatureList.show()
                            groupMentorFeatureListInfo.show()
                            fragment.bsFeatureListAdapter.submitList(promotions)
                        }

                        // The FAQ group is shown whenever content arrives, even if faqs is null or
                        // empty.
                        fragment.faqAdapter.submitList(it.faqs)
                        faqGroup.show()

                        // Only course id 2786 gets this title; every other course keeps the
                        // layout's existing title.
                        if (fragment.navArgs.courseId == 2786) {
                            tvWhyMedAceTitle.text = fragment.getString(R.string.why_medace)
                        }

                        // Highlights map by position onto six fixed slots. Entries past index 5
                        // are ignored, and with fewer than six the remaining slots keep their
                        // layout defaults.
                        it.highlights?.forEachIndexed { index, highlights ->

                            layoutHighlights.apply {
                                when (index) {
                                    0 -> {
                                        // An icon is loaded only when its imageUrl is non-null, so
                                        // a missing URL leaves whatever image the view already
                                        // had.
                                        highlights.icon?.imageUrl?.let { it1 -> ivSubject.loadImage(it1) }
                                        tvSubjectTitle.text = highlights.title
                                        tvSubjectSubTitle.text = highlights.subTitle
                                    }
                                    1 -> {
                                        highlights.icon?.imageUrl?.let { it1 -> ivStudyPlan.loadImage(it1) }
                                        tvStudyPlanTitle.text = highlights.title
                                        tvStudyPlanSubTitle.text = highlights.subTitle
                                    }
                                    2 -> {
                                        highlights.icon?.imageUrl?.let { it1 -> ivVideoPlayer.loadImage(it1) }
                                        tvVideoPlayerTitle.text = highlights.title
                                        tvVideoPlayerSubTitle.text = highlights.subTitle
                                    }
                                    3 -> {
                                        highlights.icon?.imageUrl?.let { it1 -> ivQBank.loadImage(it1) }
                                        tvQBankTitle.text = highlights.title
                                        tvQBankSubTitle.text = highlights.subTitle
                                    }
                                    4 -> {
                                        highlights.icon?.imageUrl?.let { it1 -> ivLearningNotes.loadImage(it1) }
                                        tvLearningNotesTitle.text = highlights.title
                                        tvLearningNotesSubTitle.text = highlights.subTitle
                                    }
                                    5 -> {
                                        highlights.icon?.imageUrl?.let { it1 -> ivProfile.loadImage(it1) }
                                        tvProfileTitle.text = highlights.title
                                        tvProfileSubTitle.text = highlights.subTitle
                                    }
                                }
                            }
                        }

                        // These groups are shown regardless of how many highlights arrived.
                        whyMedAceGroup.show()
                        groupAssistance.show()
                    }
                }
            }
            else -> {
                // Every type outside 0 to 4 lands here and is treated as a callback-support
                // response.
                val callBackSupport = data as CallBackSupport?
                super.onSuccess(data = callBackSupport)

                // The thank-you dialog appears only for a non-null response. Dismissing it builds
                // a TaskDispatcher with the fragment and 18 and invokes it immediately.
                callBackSupport?.let {
                    DialogHelper.showThankYouDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.thank_you),
                        fragment.getString(R.string.contact_message),
                        onDismiss = { TaskDispatcher(fragment, 18)() }
                    )

                }

            }
        }
    }

    /**
     * Each branch casts data to the same type its onSuccess branch uses, then delegates to the
     * base class with id passed as expected.
     */
    override fun onError(error: ServerError?, data: Any?, id: Int?, t: Throwable?) {
        when (type) {
            0 -> {
                super.onError(
                    error = error,
                    data = data as ActiveSubscriptionResponse?,
                    expected = id,
                    throwable = t
                )
                // The throwable's message is the fallback text, and it is null when t is null.
                fragment.showError(error, t?.message)
            }
            1 -> {
                super.onError(
                    error = error,
                    data = data as List<*>?,
                    expected = id,
                    throwable = t
                )
                fragment.showError(error, t?.message)
            }
            2 -> {
                super.onError(
                    error = error,
                    data = data as PlansResponse?,
                    expected = id,
                    throwable = t
                )
                // Named arguments here are equivalent to the positional call in branches 0 and 1.
                fragment.showError(error = error, defaultMessage = t?.message)
            }
            3 -> {
                super.onError(error = error, data = data as ArrayList<*>?, expected = id, throwable = t)
                fragment.showError(error = error, defaultMessage = t?.message)
            }
            4 -> {
                super.onError(
                    error = error,
                    data = data as SubscriptionDetailsContentResponse?,
                    expected = id,
                    throwable = t
                )
                fragment.showError(error = error, defaultMessage = t?.message)
            }
            else -> {
                // The catch-all branch matches onSuccess, so any unknown type expects a
                // CallBackSupport payload.
                super.onError(error = error, data = data as CallBackSupport?, expected = id, throwable = t)
                fragment.showError(error = error, defaultMessage = t?.message)
            }
        }
    }

}

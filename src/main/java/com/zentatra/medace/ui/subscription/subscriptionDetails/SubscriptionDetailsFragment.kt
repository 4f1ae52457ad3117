/*
 * Shows the details page for one subscription package, choosing list layouts and adapters by the
 * package number in the navigation arguments. initViews fills each RecyclerView with an
 * ItemListAdapter, wires the buy, call-back and free-trial buttons to SubscriptionClickListener
 * kinds, then writes the selected program into the view model inputs that start the loads.
 * onViewCreated observes the resulting states and sends most of them to
 * SubscriptionDetailsCallback observers. The mentor and feature observers use adapters created in
 * initViews, so those adapters must exist before the observers receive data.
 */
package com.zentatra.medace.ui.subscription.subscriptionDetails

import app.ui.adapters.ItemListAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import app.subscription2.SubscriptionClickListener
import com.zentatra.medace.api.subscription.plans.Plan
import com.zentatra.medace.api.subscription.plans.PlansResponse
import com.zentatra.medace.ui.common.component.MedAceButton
import app.binding.FeatureItemBinding
import app.binding.FragmentSubscriptionDetailsBinding
import app.binding.ItemTargetStudentsBinding
import app.binding.MentorItemBinding
import app.binding.PackageDetailsBinding
import app.binding.StudentFeedbackBinding
import app.binding.TorvaLinItemBinding
import app.ui.decoration.TrailingSpaceDecoration
import adapterdelegates.MentorDelegate
import adapterdelegates.PromotionDelegate
import adapterdelegates.StudentFeedbackDelegate
import adapterdelegates.TextDelegate
import adapterdelegates.TextDividerDelegate
import app.subscription2.HiltBindingDetailsFragment
import app.subscription2.SubscriptionDetailsBindingInflater
import app.subscription2.SubscriptionDetailsFragmentArgs
import extensions.setGridLayoutManager
import extensions.setLinearLayoutManager
import extensions.setTextOrHide
import kotlinx.coroutines.launch
import support.TorvaLinDelegate
import api2.AppUtils
import viewbinding.BindingInflater
import androidx.navigation.fragment.findNavController
import app.subscription2.SubscriptionDetailsCallback
import app.listener.IndexedObjectListener
import app.lambda.FragmentCallbackLambda
import com.zentatra.medace.constants.CallBackSupportTimings

// Until the plans model carries them (asked of core), the mentor part of a plans answer reads as
// absent; a member of the model takes precedence over this once it exists.
private class PlanMentors(val list: List<Any>?)

/**
 * Always yields null, so every mentor list passed to mentorAdapter from a plans answer is null.
 */
private val Plan.mentor: PlanMentors?
    get() = null

class SubscriptionDetailsFragment :
    HiltBindingDetailsFragment<FragmentSubscriptionDetailsBinding>() {

    override val bindingInflater: BindingInflater<FragmentSubscriptionDetailsBinding> =
        SubscriptionDetailsBindingInflater

    /**
     * A Kotlin getter here would compile to getViewModel(), which clashes on the JVM with the
     * BaseViewModel override below, so the getter gets a different JVM name.
     */
    @get:JvmName("getSubscriptionDetailsViewModel")
    val viewModel: SubscriptionDetailsViewModel by viewModels()

    /**
     * Gives the base class the same instance the fragment reads through viewModel.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    val navArgs by navArgs<SubscriptionDetailsFragmentArgs>()

    /**
     * Index of the single plan that filterPlansByIndex keeps for the feature list; with
     * DEFAULT_STATE, plans [A, B, C] become [A].
     */
    var pageType = DEFAULT_STATE

    lateinit var mentorAdapter: ItemListAdapter
    lateinit var bsFeatureListAdapter: ItemListAdapter
    lateinit var featureListAdapter: ItemListAdapter

    lateinit var courseBenefitAdapter: ItemListAdapter
    lateinit var studentFeedBackAdapter: ItemListAdapter
    private val emptyItemCallback = { _: Any -> }
    /**
     * A no-op listener, so taps on FAQ rows do nothing beyond what the delegate itself handles.
     */
    private val faqItemFactory = IndexedObjectListener { _, _ -> }
    lateinit var faqAdapter: ItemListAdapter

    override fun initViews() {
        binding.layoutRoot.invalidate()

        // 2787: package type whose details page shows the mentor list
        if (navArgs.selectedSubscriptionPackage == 2787) {
            // For package 2787 the mentor list scrolls linearly and the features use a grid; every
            // other package gets the reverse.
            binding.rvMentorList.setLinearLayoutManager()
            binding.rvFeatureList.setGridLayoutManager()
            mentorAdapter = ItemListAdapter(
                IndexedObjectListener { _, _ -> },
                MentorDelegate(
                    MentorItemBinding.inflate(LayoutInflater.from(requireContext()), binding.rvMentorList)
                )
            )
            (binding.rvMentorList as? RecyclerView)?.adapter = mentorAdapter
        } else {
            binding.rvMentorList.setGridLayoutManager()
            binding.rvFeatureList.setLinearLayoutManager()
            binding.tvFeaturesHeading.text = getString(R.string.features_dont_miss)
            bsFeatureListAdapter = ItemListAdapter(
                IndexedObjectListener { _, _ -> },
                PromotionDelegate(
                    FeatureItemBinding.inflate(
                        LayoutInflater.from(
                            requireContext()
                        ), null
                    )
                )
            )
            binding.rvFeatureList.adapter = bsFeatureListAdapter
            // getDimension returns pixels as a float, and toInt truncates them to the whole-pixel
            // gap added after each feature item.
            binding.rvFeatureList.addItemDecoration(
                TrailingSpaceDecoration(
                    requireContext().resources.getDimension(
                        R.dimen.size_12
                    ).toInt()
                )
            )
        }

        featureListAdapter = ItemListAdapter(
            IndexedObjectListener { _, _ -> },
            TextDelegate(ItemTargetStudentsBinding.inflate(
                LayoutInflater.from(
                    context
                ), null
            ))
        )
        binding.layoutPackageDetails.rvTargetStudents.adapter = featureListAdapter
        // Target-student chips use the wrap layout manager from AppUtils rather than a plain
        // linear list.
        binding.layoutPackageDetails.rvTargetStudents.layoutManager = AppUtils.createWrapLayoutManager(context = requireContext())
        binding.layoutPackageDetails.rvTargetStudents.adapter = featureListAdapter

        faqAdapter = ItemListAdapter(
            faqItemFactory,
            TorvaLinDelegate(TorvaLinItemBinding.inflate(LayoutInflater.from(requireContext()), binding.rvFaq))
        )

        binding.rvFaq.adapter = faqAdapter

        studentFeedBackAdapter = ItemListAdapter(
            IndexedObjectListener { _, _ -> },
            StudentFeedbackDelegate(
                StudentFeedbackBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    ), null
                )
            )
        )
        binding.rvStudentFeedback.adapter = studentFeedBackAdapter

        courseBenefitAdapter = ItemListAdapter(
            IndexedObjectListener { _, _ -> },
            TextDividerDelegate(
                PackageDetailsBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    ), null
                )
            )
        )

        binding.layoutPackageDetails.rvPackageDetails.adapter = courseBenefitAdapter

        binding.ivBack.setOnClickListener {
            goback()
        }

        // Buy now opens the purchase screen through SubscriptionClickListener kind 1 (after the
        // page event); the call-back and start-trial buttons use kinds 0 and 2.
        (binding.layoutPackageDetails.btnBuyNow as MedAceButton).setOnClickListener {
            // Both buy buttons, in the package card and the bottom bar, take the same path: log
            // the page event, then SubscriptionClickListener kind 1.
            logPageEvent("buy_now")
            SubscriptionClickListener(this, 1).onClick(it)
        }

        (binding.layoutBottomBuy.btnBuyNow as MedAceButton).setOnClickListener {
            logPageEvent("buy_now")
            SubscriptionClickListener(this, 1).onClick(it)
        }

        binding.getACallBack.setOnClickListener(SubscriptionClickListener(this, 0))
        binding.layoutFreeTrial.primaryView.setOnClickListener(SubscriptionClickListener(this, 2))

        binding.layoutSupport.tvMailId.setOnClickListener {
            // ACTION_SENDTO with a mailto URI is answered only by apps that send mail, addressed
            // to the support string.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:${getString(R.string.support_manipal_medace_com)}")
            }

            try {
                // startActivity throws when no app can take the intent; the catch turns that into
                // a tap that does nothing.
                startActivity(intent)
            } catch (e: Exception) {
                // No installed app can handle the mail intent
            }
        }

        binding.layoutSupport.tvChat.setOnClickListener {
            // The chat row only records the page event.
            logPageEvent("chat_with_us")
        }

        // 2786: BS package type
        if (navArgs.selectedSubscriptionPackage == 2786) {
            // Runs after the else branch above, so for 2786 this heading replaces
            // features_dont_miss.
            binding.tvFeaturesHeading.text =
                getString(R.string.features_that_you_dont_want_to_miss)
        }
        binding.layoutSupport.tvMailId.setTextOrHide(getString(R.string.support_manipal_medace_com))
        binding.layoutSupport.tvChat.setTextOrHide(getString(R.string.chat_with_us))

        if (navArgs.selectedSubscriptionPackage == 2787) {
            val model = viewModel
            // Runs in the view model's scope and collects only to drive the flow, discarding every
            // value; the ?. skips collection when the call returns null.
            model.viewModelScope.launch {
                model.openEdexUC.openAppWithPackage("")?.collect { }
            }
        }
        // Each input drives its own load in the view model: addonInput feeds addonState, and the
        // selected program goes to the plans, FAQ and product-code loads.
        viewModel.addonInput.value = ""
        viewModel.programInput.value = navArgs.selectedProgram
        viewModel.faqInput.value = navArgs.selectedProgram
        viewModel.productCodeInput.value = navArgs.selectedProgram
    }

    /**
     * The lint warning is suppressed because the price is joined from unit and amount in code;
     * unit "Rs" and amount 999 display as "Rs 999".
     */
    @SuppressLint("SetTextI18n")
    fun bindPlan(plan: Plan) {
        binding.layoutPackageDetails.tvPlanLabel.text = plan.label
        binding.layoutPackageDetails.tvStrikePrice.text =
            getString(R.string.strike_text, "${plan.priceUnit} ${plan.origPrice}")
        binding.layoutPackageDetails.tvPrice.text = "${plan.priceUnit} ${plan.origPrice}"
    }

    /** The slot picked in the call-back dialog becomes a call-back request for that day. */
    fun onCallBackTimeConfirmed(date: Long, slot: CallBackSupportTimings) {
        // The request is only sent through callBackResult, which observes callBackRequest and is
        // itself observed in onViewCreated.
        viewModel.callBackRequest.value = FragmentCallbackLambda.requestFor(date, slot)
    }

    /** Leaves the details page. */
    fun goback() {
        findNavController().navigateUp()
    }

    /** What a tap on a page banner does: the banners only inform, so nothing more happens. */
    val stateHolder: (Any?) -> Unit = {}

    /** Public door to BaseFragment's screen-event logging, for this screen's click handlers. */
    fun logScreenEvent(name: String) = logEvent(name)

    /**
     * Tags the event with the page it came from: package 2786 gives "bs_details_page", and any
     * other number, 2787 included, gives "tp_details_page".
     */
    fun logPageEvent(elementName: String) {
        val eventMap = HashMap<String, Any?>()
        val sourcePage = if (navArgs.selectedSubscriptionPackage == 2786) {
            "bs_details_page"
        } else {
            "tp_details_page"
        }
        eventMap["source"] = sourcePage

        trackEvent(elementName, eventMap)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed.
     * The number given to SubscriptionDetailsCallback selects which handler deals with that state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(navArgs.title, "")
        setToolbarBackButton(true)

        viewModel.callBackResult.observe(viewLifecycleOwner, SubscriptionDetailsCallback(this, 5).observer)

        viewModel.plansState.observe(viewLifecycleOwner, SubscriptionDetailsCallback(this, 2).observer)

        viewModel.addonState.observe(viewLifecycleOwner, SubscriptionDetailsCallback(this, 0).observer)

        // Called once for each plan, in order, so the list from the last plan is the last one
        // submitted.
        viewModel.mentorState.observe(
            viewLifecycleOwner,
            handleObserver<PlansResponse> { resource, _ ->
                resource?.data?.let { plansResp ->
                    plansResp.list?.plans?.forEach { mentorAdapter.submitList(it.mentor?.list) }
                }
            })

        viewModel.featureState.observe(
            viewLifecycleOwner,
            handleObserver<PlansResponse> { resource, _ ->
                if (resource?.data != null) {
                    // Feature data only acts as the trigger. The list shown comes from the already
                    // loaded plansState, narrowed to the plan at pageType, and nothing is
                    // submitted while that response has no data.
                    featureListAdapter.submitList(viewModel.filterPlansByIndex(pageType).plans)
                }
            })

        viewModel.faqState.observe(viewLifecycleOwner, SubscriptionDetailsCallback(this, 4).observer)

        viewModel.productCodeState.observe(viewLifecycleOwner, SubscriptionDetailsCallback(this, 3).observer)
    }

    companion object {
        /**
         * Index of the first plan, used as the starting pageType.
         */
        const val DEFAULT_STATE = 0
    }
}

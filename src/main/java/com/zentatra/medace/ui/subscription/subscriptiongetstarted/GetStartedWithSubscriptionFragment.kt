/*
 * Builds the screen where a user starts a subscription: two section cards, a banner pager and two
 * lists. Tapping a card, or calling bannerListener, writes a title into the view model's
 * selectedProgram. The observer of subscriptionsState is handed this fragment as its receiver, and
 * onValueChanged turns that title into a navigation to the plan details. Separately, the home-page
 * request is observed and a successful answer is split into three list LiveData, each observed
 * through SubscriptionListCallback with its own index. Several public members exist only so that
 * those callback objects, which receive the fragment, can read titles, args, adapters and
 * preferences.
 */
package com.zentatra.medace.ui.subscription.subscriptiongetstarted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.binding.FragmentSubscriptionGetStartedBinding
import app.binding.ItemLearningProgramBinding
import app.binding.SubscriptionFeaturesItemBinding
import app.callbacks.FragmentCallback
import app.config.ScreenConfig
import app.subscription.adapter.FeatureDelegate
import app.subscription.adapter.WhyMedaceDelegate
import app.subscription3.SubscriptionListCallback
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.decoration.EdgeSpacingDecoration
import app.util.ContextCompatHelper
import com.zentatra.medace.R
import dagger.hilt.android.AndroidEntryPoint
import app.subscription3.GetStartedToSubscriptionDetailsAction
import com.zentatra.medace.api.subscription.getStarted.GetStartedHomePageResponse
import data.resource.Resource
import data.resource.ResultStatus
import filters.navigate
import api2.PreferenceStore
import com.zentatra.medace.ui.MainActivity

@AndroidEntryPoint
class GetStartedWithSubscriptionFragment :
    BaseFragment<FragmentSubscriptionGetStartedBinding>(), FragmentCallback.Receiver {
    companion object {
        private const val DEFAULT_INDEX = 0

    }

    /**
     * Null until initViews assigns them; the public getters further down hand these same instances
     * to callers that take the fragment.
     */
    var whyMedaceAdapter: ItemListAdapter? = null
    var featureAdapter: ItemListAdapter? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubscriptionGetStartedBinding =
        FragmentSubscriptionGetStartedBinding::inflate

    /**
     * Scoped to this fragment by viewModels(), but created through the overridden default factory
     * below, so the repository comes from the activity's Hilt graph.
     */
    private val subscriptionViewModel: GetStartedWithSubscriptionViewModel by viewModels()

    /** The activity's Hilt view-model factory (the view model takes the subscription repository). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
            requireActivity(), super.defaultViewModelProviderFactory
        )

    /**
     * Read lazily; touching it when the fragment has no arguments throws, so the comparisons in
     * onValueChanged must run after arguments are set.
     */
    private val navArgs: GetStartedWithSubscriptionFragmentArgs by navArgs()
    /**
     * Empty until initViews runs; onValueChanged and bannerListener both depend on these holding
     * the resource strings.
     */
    private var programTitle = ""
    private var subjectTitle = ""
    private val screenConfig = ScreenConfig.DEFAULT

    override fun initViews() {
        binding.apply {
            // Stored from the same resources the card click listeners use, so equality in
            // onValueChanged can tell which card was tapped.
            programTitle = getString(R.string.neet_pg_next)
            subjectTitle = getString(R.string.basic_science)
            // sectionTwo is the program card and sectionOne the subject card, which is the reverse
            // of their numbering.
            sectionTwo.titleText.text = programTitle
            sectionOne.titleText.text = subjectTitle
            (sectionTwo.secondaryIcon as ImageView).setImageDrawable(
                ContextCompatHelper.getDrawable(
                    requireContext(), R.drawable.ic_tp_learning
                )
            )
            (sectionOne.secondaryIcon as ImageView).setImageDrawable(
                ContextCompatHelper.getDrawable(
                    requireContext(), R.drawable.ic_basic_science
                )
            )
            // Starts the repository with the context and a gTid; nothing here observes a result of
            // this call.
            button.setOnClickListener {
                subscriptionViewModel.subscriptionRepository.init(
                    requireContext(),
                    gTid = "YOUR_GT_ID"
                )
            }
        }
        // The click lambda ignores both its position and item, so taps on list rows do nothing on
        // this screen.
        whyMedaceAdapter =
            ItemListAdapter({ _: Int, _: Any ->
            }, WhyMedaceDelegate(
                ItemLearningProgramBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    ), null, false
                )
            ))
        // getDimension returns pixels as a float, and toInt truncates them; the same decoration
        // values are used for both lists.
        binding.secondRecycler.addItemDecoration(
            EdgeSpacingDecoration(
                requireContext().resources.getDimension(R.dimen.size_1).toInt(),
                0,
                requireContext().resources.getDimension(R.dimen.common_margin).toInt(),
                5
            ),
        )
        binding.secondRecycler.adapter = whyMedaceAdapter
        featureAdapter =
            ItemListAdapter({ _: Int, _: Any ->
            }, FeatureDelegate(
                SubscriptionFeaturesItemBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    ), null, false
                )
            ))
        binding.firstRecycler.addItemDecoration(
            EdgeSpacingDecoration(
                requireContext().resources.getDimension(R.dimen.size_1).toInt(),
                0,
                requireContext().resources.getDimension(R.dimen.common_margin).toInt(),
                5
            ),
        )
        binding.firstRecycler.adapter = featureAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Only requests a redraw of the pager; its pages arrive later through the primary-state
        // observer.
        binding.bannerPager.invalidate()
        // Tapping a section publishes that section's title once: every setValue re-runs the mapper
        // behind subscriptionsState and opens the plans.
        binding.sectionTwo.innerLayout.setOnClickListener {
            subscriptionViewModel.selectedProgram.value = getString(R.string.neet_pg_next)
        }
        binding.sectionOne.innerLayout.setOnClickListener {
            subscriptionViewModel.selectedProgram.value = getString(R.string.basic_science)
        }
        // The empty string gives subscriptionsState a value to emit as soon as it is observed,
        // before any section is tapped: a view shown again (Back from the plans) opens none.
        subscriptionViewModel.selectedProgram.value = ""
        // FragmentCallback is constructed with this fragment, which implements its Receiver
        // interface through onValueChanged.
        subscriptionViewModel.subscriptionsState.observe(viewLifecycleOwner, FragmentCallback(this).observer)
        // Indices 0, 1 and 2 pair each callback with primaryState, secondaryState and
        // tertiaryState, in that order.
        subscriptionViewModel.primaryState.observe(viewLifecycleOwner, Observer(SubscriptionListCallback(this, 0)))
        subscriptionViewModel.secondaryState.observe(viewLifecycleOwner, Observer(SubscriptionListCallback(this, 1)))
        subscriptionViewModel.tertiaryState.observe(viewLifecycleOwner, Observer(SubscriptionListCallback(this, 2)))
        // Each emission of the home-page LiveData, in any status, goes to showHomePage, which
        // filters for success.
        subscriptionViewModel.subscriptionRepository.getHomePage().observe(viewLifecycleOwner) { showHomePage(it) }
    }

    /**
     * Returning null gives the base class no view model from this screen.
     */
    override fun getViewModel(): BaseViewModel? =
        null

    /** The card titles and arguments the product-card click handler (SubscriptionClickListener) reads. */
    val testPrepTitle: String get() = programTitle
    val basicSciencesTitle: String get() = subjectTitle
    val args: GetStartedWithSubscriptionFragmentArgs get() = navArgs

    /** The stored user profile (e-mail, name, phone, chosen product). */
    fun preferenceStore(): PreferenceStore =
        (requireActivity() as MainActivity).lmsViewModel.getPreferenceHelper()

    /** Public door to BaseFragment's screen-event logging, for this screen's click handlers. */
    fun logScreenEvent(name: String) = logEvent(name)

    /** The lists the home-page answer fills (features and "why us"). */
    val featuresAdapter: ItemListAdapter?
        get() = featureAdapter
    val getStartedAdapter: ItemListAdapter?
        get() = whyMedaceAdapter

    /** A banner tap opens the plans of the test-prep program. */
    val bannerListener: (Any?) -> Unit = { _ ->
        subscriptionViewModel.selectedProgram.value = programTitle
    }

    /**
     * A picked section: its plans open (test prep for the program, basic sciences for the
     * subject).
     */
    override fun onValueChanged(value: Any?) {
        // A value that is not a String is dropped without navigating.
        val title = value as? String ?: return
        // For example, a tap on sectionTwo writes getString(neet_pg_next), which equals
        // programTitle, so the action gets 2787 and "TP"; a tap on sectionOne gives 2786 and "BS".
        val isTestPrep = title == programTitle
        // The title and the comeFrom value from the navigation arguments are passed on unchanged.
        navigate(
            GetStartedToSubscriptionDetailsAction(
                title,
                navArgs.comeFrom,
                if (isTestPrep) 2787 else 2786,
                if (isTestPrep) "TP" else "BS"
            )
        )
    }

    /** The home page of the plans (banners, features, why us) fills the three lists. */
    private fun showHomePage(value: Any?) {
        // A loading or failed Resource, a null value, or success data of another type all return
        // here and leave the lists as they were.
        val page = (value as? Resource<*>)?.takeIf { it.status == ResultStatus.SUCCESS }?.data as? GetStartedHomePageResponse
            ?: return
        // Writing these values triggers the SubscriptionListCallback observers with indices 0, 1
        // and 2.
        subscriptionViewModel.primaryState.value = page.banners
        subscriptionViewModel.secondaryState.value = page.features
        subscriptionViewModel.tertiaryState.value = page.whyMedace
    }

}

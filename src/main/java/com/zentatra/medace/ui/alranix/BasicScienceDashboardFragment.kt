/*
 * Builds a home screen made of several horizontal lists. setupViews creates one ItemListAdapter
 * per list, each pairing a click listener with a delegate inflated from its item binding, and
 * wires the "view all" labels, the trial card and the search icon. onViewCreated then subscribes
 * numbered AlraNixCallback and DashboardObserver objects to the activity-scoped view model's
 * LiveData, so data loaded by the view model flows through those observers back into this
 * fragment's adapters and views. The lateinit adapters must be assigned before any observer or
 * method touches them. onResume copies stored session cookies into the WebView cookie store, or
 * posts a message to the view model when none are stored.
 */
package com.zentatra.medace.ui.alranix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceTextView
import alranix.BaseDashboardFragment
import app.alranix.BasicScienceClickListener
import app.alranix.AlraNixCallback
import app.alranix.DashboardItemClickListener
import app.alranix.DashboardObserver
import app.alranix.ActionToSearch
import app.alranix.ItemArgumentValidator
import app.home.adapter.McqDelegate
import app.home.adapter.PromoDelegate
import app.home.adapter.ResumeItemDelegate
import app.home.cards.SessionCardAdapter
import app.home.cards.UpcomingSessionDelegate
import app.home.cards.WebinarCardAdapter
import app.courses.CourseAdapterDelegate
import programs.ProgramItemDelegate
import app.dissection2.DissectionPosterHolder
import app.ui.adapters.ItemListAdapter
import app.ui.decoration.DotIndicatorDecoration
import app.ui.decoration.EdgeSpacingDecoration
import api2.AppUtils
import app.binding.BannerLayoutBinding
import app.binding.CourseItemBinding
import app.binding.ItemDissectionVideoBinding
import app.binding.ItemMcqOfTheDayBinding
import app.binding.ItemProgramBinding
import app.binding.FragmentBasicScienceDashboardBinding
import app.binding.SessionCalendarBinding
import app.binding.WebinarItemBinding
import databinding.ItemResumeBinding
import app.ui.base.BaseViewModel
import api.OnceValue
import filters.gone
import filters.listenForResult
import filters.navigateTo
import filters.setLabelText
import filters.visible
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import okhttp3.Cookie
import kotlin.Pair
import java.util.Locale
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import app.alranix.ActionAlraNixToSubscriptionPlan
import com.zentatra.medace.model.Dissection

class BasicScienceDashboardFragment :
    BaseDashboardFragment<FragmentBasicScienceDashboardBinding>(), View.OnClickListener {

    @get:JvmName("getBasicScienceViewModel")
    val viewModel: BasicScienceDashboardViewModel by activityViewModels()

    /**
     * Supplies the generated binding's inflate function, which takes the inflater, an optional
     * parent and an attach-to-parent flag.
     */
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentBasicScienceDashboardBinding = FragmentBasicScienceDashboardBinding::inflate

    /**
     * Each lateinit adapter is assigned once in setupViews. Reading one before that throws
     * UninitializedPropertyAccessException, which is why subscriptionAdapter checks isInitialized
     * first.
     */
    lateinit var mCourseListAdapter: ItemListAdapter
    lateinit var sessionAdapter: ItemListAdapter
    lateinit var liveTutoringAdapter: ItemListAdapter
    lateinit var doubtClearanceAdapter: ItemListAdapter
    lateinit var dissectionVideosAdapter: ItemListAdapter
    lateinit var webinarAdapter: ItemListAdapter
    lateinit var promoAdapter: ItemListAdapter
    /**
     * These two adapters are nullable rather than lateinit, so callers reach them through safe
     * calls.
     */
    private var mcqAdapter: ItemListAdapter? = null
    var resumeAdapter: ItemListAdapter? = null

    private var itemCount = 0

    /**
     * Across the eight DashboardItemClickListener instances in this file, each integer from 0 to 7
     * is used once. Five are kept in fields, and three are created inline for the program, MCQ and
     * resume lists.
     */
    private val courseClickListener = DashboardItemClickListener(this, 0)
    private val liveTutoringClickListener = DashboardItemClickListener(this, 6)
    private val doubtClearanceClickListener = DashboardItemClickListener(this, 2)
    private val dissectionVideoClickListener = DashboardItemClickListener(this, 1)
    private val webinarClickListener = DashboardItemClickListener(this, 7)

    /**
     * Logs a fixed screen name, so every visit is reported under the same key.
     */
    override fun logPageView() {
        viewModel.logScreen("Basic_Science_Home")
    }

    override fun setupViews() {
        (binding.layoutHeader.tvProfileName as TextView).text =
            viewModel.prefsHelper.getString("PROFILE_NAME", "") ?: ""
        // Loading is launched in viewModelScope rather than a fragment scope, so it is not
        // cancelled when this view is destroyed. Its results come back through the LiveData
        // observed in onViewCreated.
        viewModel.viewModelScope.launch { viewModel.loadDashboard() }

        // Each delegate gets a binding inflated with a null parent and attachToParent false, so
        // its views are created detached from any layout.
        val cAdapter = ItemListAdapter(
            courseClickListener,
            CourseAdapterDelegate(
                CourseItemBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    null,
                    false
                )
            )
        )
        mCourseListAdapter = cAdapter
        binding.rvCourses.adapter = cAdapter
        // With nested scrolling off, flings on this list are not passed up to the enclosing scroll
        // container.
        binding.rvCourses.isNestedScrollingEnabled = false
        // The program list is the adapter exposed as subscriptionAdapter and subscriptionsAdapter.
        val sAdapter = ItemListAdapter(
            DashboardItemClickListener(
                this,
                5
            ),
            ProgramItemDelegate(
                ItemProgramBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    null,
                    false
                )
            )
        )
        sessionAdapter = sAdapter
        binding.rvPrograms.adapter = sAdapter
        binding.tvViewAllLiveTutoringSession.setLabelText(requireContext().getString(R.string.view_all))
        binding.tvViewAllDoubtClearanceSessions.setLabelText(requireContext().getString(R.string.view_all))
        binding.tvViewAllDissectionVideos.setLabelText(getString(R.string.view_all))
        binding.tvViewAllWebinarsSessions.setLabelText(getString(R.string.view_all))
        // The five BasicScienceClickListener instances use the integers 0 to 4 once each: 2 here,
        // 3 for doubt clearance, 1 for dissection videos, 4 for webinars and 0 for the trial
        // card's upgrade button.
        binding.tvViewAllLiveTutoringSession.setOnClickListener(
            BasicScienceClickListener(
                this,
                2
            )
        )

        val ltAdapter = ItemListAdapter(
            liveTutoringClickListener,
            SessionCardAdapter(
                SessionCalendarBinding.inflate(LayoutInflater.from(requireContext()), null, false),
            )
        )
        liveTutoringAdapter = ltAdapter
        binding.rvLiveTutoring.adapter = ltAdapter
        // getDimension returns pixels as a Float, and toInt truncates it, so 15.75 becomes 15. The
        // four spaced lists pass the same last three arguments and differ only in the first
        // dimension: size_1 here and for doubt clearance, size_16 for dissection videos and
        // size_20 for webinars.
        binding.rvLiveTutoring.addItemDecoration(
            EdgeSpacingDecoration(
                requireContext().resources.getDimension(R.dimen.size_1).toInt(),
                requireContext().resources.getDimension(R.dimen.common_margin).toInt(),
                requireContext().resources.getDimension(R.dimen.common_margin).toInt(),
                1
            )
        )
        binding.tvViewAllDoubtClearanceSessions.setOnClickListener(
            BasicScienceClickListener(
                this,
                3
            )
        )
        val dAdapter = ItemListAdapter(
            doubtClearanceClickListener,
            UpcomingSessionDelegate(
                SessionCalendarBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    null,
                    false
                )
            )
        )
        doubtClearanceAdapter = dAdapter
        binding.rvDoubtClearance.adapter = dAdapter
        binding.rvDoubtClearance.addItemDecoration(
            EdgeSpacingDecoration(
                requireContext().resources.getDimension(R.dimen.size_1).toInt(),
                requireContext().resources.getDimension(R.dimen.common_margin).toInt(),
                requireContext().resources.getDimension(R.dimen.common_margin).toInt(),
                1
            )
        )
        val dvAdapter = ItemListAdapter(
            dissectionVideoClickListener,
            DissectionPosterHolder(
                ItemDissectionVideoBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    null,
                    false
                )
            )
        )
        dissectionVideosAdapter = dvAdapter
        binding.rvDissectionVideos.adapter = dvAdapter
        binding.rvDissectionVideos.addItemDecoration(
            EdgeSpacingDecoration(
                requireContext().resources.getDimension(R.dimen.size_16).toInt(),
                requireContext().resources.getDimension(R.dimen.common_margin).toInt(),
                requireContext().resources.getDimension(R.dimen.common_margin).toInt(),
                1
            )
        )

        binding.tvViewAllDissectionVideos.setOnClickListener(
            BasicScienceClickListener(
                this,
                1
            )
        )
        binding.tvViewAllWebinarsSessions.setOnClickListener(
            BasicScienceClickListener(
                this,
                4
            )
        )
        val wAdapter = ItemListAdapter(
            webinarClickListener,
            WebinarCardAdapter(
                WebinarItemBinding.inflate(LayoutInflater.from(requireContext()), null, false)
            )
        )
        webinarAdapter = wAdapter
        binding.rvWebinars.adapter = wAdapter
        binding.rvWebinars.addItemDecoration(
            EdgeSpacingDecoration(
                requireContext().resources.getDimension(R.dimen.size_20).toInt(),
                requireContext().resources.getDimension(R.dimen.common_margin).toInt(),
                requireContext().resources.getDimension(R.dimen.common_margin).toInt(),
                1
            )
        )
        // The banners take ItemArgumentValidator(0) as their listener instead of a
        // DashboardItemClickListener.
        val pAdapter = ItemListAdapter(
            ItemArgumentValidator(0),
            PromoDelegate(
                BannerLayoutBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    null,
                    false
                )
            )
        )
        promoAdapter = pAdapter
        binding.rvBanners.adapter = pAdapter
        binding.rvBanners.addItemDecoration(
            DotIndicatorDecoration(
                ContextCompat.getColor(requireContext(), R.color.blue9),
                ContextCompat.getColor(requireContext(), R.color.orange2)
            )
        )
        // PagerSnapHelper settles the list on one item after each scroll or fling.
        // attachToRecyclerView throws IllegalStateException if the list already has a different
        // OnFlingListener, so each list gets one helper.
        PagerSnapHelper().attachToRecyclerView(binding.rvBanners)
        binding.rvBanners.startAutoScroll()
        binding.rvBanners.isNestedScrollingEnabled = false

        mcqAdapter= ItemListAdapter(
            DashboardItemClickListener(
                this,
                4
            ),
            McqDelegate(
                ItemMcqOfTheDayBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    null,
                    false
                )
            )
        )
        // The MCQ list gets a horizontal LinearLayoutManager before its adapter is attached.
        // reverseLayout is false, so item 0 sits at the start.
        binding.rvMcqOfTheDay.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvMcqOfTheDay.adapter = mcqAdapter
        binding.rvMcqOfTheDay.addItemDecoration(
            DotIndicatorDecoration(
                ContextCompat.getColor(requireContext(), R.color.blue9),
                ContextCompat.getColor(requireContext(), R.color.orange2)
            )
        )
        PagerSnapHelper().attachToRecyclerView(binding.rvMcqOfTheDay)
        binding.rvMcqOfTheDay.startAutoScroll()
        // holder is read through safe calls, so nothing happens while it is null. Otherwise
        // setIsRecyclable(false) keeps that view holder out of the RecyclerView's recycled pool.
        mcqAdapter?.holder?.setIsRecyclable(false)


        resumeAdapter= ItemListAdapter(
            DashboardItemClickListener(
                this,
                3
            ),
            ResumeItemDelegate(
                ItemResumeBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    null,
                    false
                )
            )
        )
        binding.rvResume.adapter = resumeAdapter
        binding.rvResume.addItemDecoration(
            DotIndicatorDecoration(
                ContextCompat.getColor(requireContext(), R.color.blue9),
                ContextCompat.getColor(requireContext(), R.color.orange2)
            )
        )
        PagerSnapHelper().attachToRecyclerView(binding.rvResume)
        binding.rvResume.startAutoScroll()
        binding.rvResume.isNestedScrollingEnabled = false

        // The close icon and the search icon both go to onClick, which dispatches on the view id.
        binding.layoutTrialPeriod.ivRemoveTPCard.setOnClickListener(this)
        binding.ivSearch.setOnClickListener(this)
        // Runs before the upgrade listener is attached and hides the trial card, so the card
        // starts out hidden.
        updateTrialCard()
        binding.layoutTrialPeriod.tvUpgradeNow.setOnClickListener(
            BasicScienceClickListener(
                this,
                0
            )
        )

        // Once the stored check time has passed, hand the platform name to the shared view model
        val prefs = viewModel.prefs.sharedPreferences
        // A missing key yields 0, which is earlier than any current time, so the pair is stored
        // whenever no check time has been saved.
        val updateCheckTime = prefs.getLong("APP_UPDATE_CHECK_TIME", 0L)
        if (updateCheckTime < System.currentTimeMillis()) {
            // titlecase with Locale.ROOT turns "android" into "Android" whatever the device
            // language is.
            val os = "android".replaceFirstChar { it.titlecase(Locale.ROOT) }
            // getBaseViewModel is declared non-null, so the safe call only guards store itself.
            getBaseViewModel()?.store?.value = Pair("75", os)
        }
    }

    /** The subscription whose dissection videos the home shows (an index into the home response). */
    var selectedSubscriptionPosition = 0

    /**
     * A read-only view of selectedSubscriptionPosition for callers that must not change it.
     */
    val selectedPosition: Int
        get() = selectedSubscriptionPosition

    /** The upcoming-MCQ list of the home, when it has one. */
    var upcomingMcqAdapter: ItemListAdapter? = null

    /** The MCQ-of-the-day carousel. */
    val mcqOfTheDayAdapter: ItemListAdapter?
        get() = mcqAdapter

    /** The subscription chips (rvPrograms). */
    val subscriptionAdapter: ItemListAdapter?
        get() = if (::sessionAdapter.isInitialized) sessionAdapter else null

    /**
     * Returns the same value as subscriptionAdapter, which is null until setupViews has assigned
     * sessionAdapter.
     */
    val subscriptionsAdapter: ItemListAdapter?
        get() = subscriptionAdapter

    /**
     * Both accessors return the same activity-scoped instance as the viewModel property.
     */
    fun getDashboardViewModel(): BasicScienceDashboardViewModel = viewModel

    fun viewModel(): BasicScienceDashboardViewModel = viewModel

    /** Logs a "view all" tap of the given section. */
    fun trackClick(sourceSection: String) = trackViewAll(sourceSection)

    /**
     * Generics are erased at runtime, so the unchecked cast cannot fail. The same list object is
     * passed on, and showDissectionVideos receives the Dissection elements unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun setupDissectionVideos(list: ArrayList<Dissection>) = showDissectionVideos(list as ArrayList<Any?>)

    /**
     * Sends one property. For example, trackViewAll("webinars") fires view_all_tapped with
     * view_all_source_section set to webinars.
     */
    fun trackViewAll(sourceSection: String) {
        val properties = HashMap<String, String>()
        properties["view_all_source_section"] = sourceSection
        trackEvent("view_all_tapped", properties)
    }

    /** The home's toolbar: the activity's toolbar reset, without a back button. */
    private fun setupLayout() {
        setupToolbar()
        setToolbarBackButton(false)
    }

    /**
     * Hands the activity-scoped view model to the base class. setupViews also uses it to reach
     * store.
     */
    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Every call hides the card, its anchor, the upgrade button and the "only for you" label,
     * whatever the trial state, and then relabels the upgrade button. It runs from setupViews and
     * again after the close icon is tapped.
     */
    private fun updateTrialCard() {
        binding.layoutTrialPeriod.cvTrailPeriodCard.gone()
        binding.trailAnchor.gone()
        binding.layoutTrialPeriod.tvUpgradeNow.gone()
        binding.layoutTrialPeriod.tvOnlyForYou.gone()
        binding.layoutTrialPeriod.tvUpgradeNow.setLabelText(getString(R.string.upgrade_now))
    }

    /**
     * A non-empty list is submitted and the no-data layout is hidden. An empty list hides the list
     * and shows the no-data layout with a message instead. In both cases the section container
     * becomes visible, so the section never disappears.
     */
    fun showDissectionVideos(list: ArrayList<Any?>) {
        if (list.isNotEmpty()) {
            binding.clDissectionVideos.visible()
            dissectionVideosAdapter.submitList(list)
            binding.layoutNoData.root.gone()
            binding.rvDissectionVideos.visible()
        } else {
            binding.layoutNoData.root.visible()
            (binding.layoutNoData.tvMessage as MedAceTextView).text = getString(R.string.no_dissection_video_found)
            binding.rvDissectionVideos.gone()
            binding.clDissectionVideos.visible()
        }
    }

    /**
     * A null view gives a null id, which matches no branch, so the tap is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_search -> {
                // The currently selected subscription code is passed to the search destination.
                val code = viewModel.selectedSubscriptionCode()
                navigateTo(
                    ActionToSearch(code)
                )
            }

            R.id.ivRemoveTPCard -> {
                // The flag lives on AppUtils, not on this fragment, so it survives after the
                // fragment goes away. The card is hidden right after it is set.
                AppUtils.trialCardRemoved = true
                updateTrialCard()
            }
        }
    }



    override fun onResume() {
        super.onResume()
        // Restore the saved session cookies; without any, signal the view model
        with(viewModel) {
            val manager = CookieManager.getInstance()
            // flush writes the cookies the WebView can currently see to persistent storage before
            // the stored ones are added.
            manager.flush()
            // Gson returns null for an empty string, which is why the result is tested with
            // isNullOrEmpty. A malformed stored value makes fromJson throw.
            val cookieList  = Gson().fromJson<List<Cookie>>(
                prefsHelper.getString("SESSION", "") ?: "",
                object :TypeToken<List<Cookie>>(){}.type)
            if (!cookieList.isNullOrEmpty()) {
                // 0..lastIndex visits every cookie. Each one is turned into a header-style string
                // by OkHttp's Cookie.toString and set for one fixed URL.
                for (i in 0..cookieList.lastIndex) {
                    val cookie = cookieList[i]
                    manager.setCookie("https://prod.courseware.example/xblock/", cookie.toString())
                }
            } else {
                // message is also observed by DashboardObserver(this, 5) in onViewCreated, so this
                // OnceValue reaches that observer.
                message.value  = OnceValue(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        // The search query is cleared each time the view is created, because the activity-scoped
        // view model keeps its last value across views.
        viewModel.searchQuery.value = ""
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicates. The AlraNixCallback integers 0 to 6 are each
        // used once.
        viewModel.upcomingItems.observe(viewLifecycleOwner, AlraNixCallback(this, 3).observer)
        viewModel.pastItems.observe(viewLifecycleOwner, AlraNixCallback(this, 4).observer)
        viewModel.liveItems.observe(viewLifecycleOwner, AlraNixCallback(this, 5).observer)
        viewModel.subscriptionItems.observe(viewLifecycleOwner, AlraNixCallback(this, 2).observer)
        viewModel.stateFlow.observe(viewLifecycleOwner, AlraNixCallback(this, 1).observer)
        viewModel.sessionItems.observe(viewLifecycleOwner, AlraNixCallback(this, 0).observer)
        viewModel.resumeItems.observe(viewLifecycleOwner, AlraNixCallback(this, 6).observer)

        // The DashboardObserver integers 0 to 6 are each used once here, and 7 is used below for
        // the result listener.
        viewModel.upcomingList.observe(viewLifecycleOwner, Observer(DashboardObserver(this, 0)))
        viewModel.liveList.observe(viewLifecycleOwner, Observer(DashboardObserver(this, 1)))
        viewModel.sessionList.observe(viewLifecycleOwner, Observer(DashboardObserver(this, 2)))
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer(DashboardObserver(this, 3)))
        viewModel.loading.observe(viewLifecycleOwner, Observer(DashboardObserver(this, 4)))
        viewModel.message.observe(viewLifecycleOwner, Observer(DashboardObserver(this, 5)))
        viewModel.pastList.observe(viewLifecycleOwner, Observer(DashboardObserver(this, 6)))
        // Only promos updates an adapter directly, so promoAdapter must already be assigned when
        // the first value arrives.
        viewModel.promos.observe(viewLifecycleOwner) { promoAdapter.submitList(it) }

        binding.btnExploreNow.setLabelText(getString(R.string.explore_now))
        // Registers DashboardObserver(this, 7) for the "web_view_update" key on this dashboard's
        // destination.
        listenForResult(
            R.id.basicScienceDashboardFragment,
            "web_view_update",
            DashboardObserver(this, 7)
        )
    }
    companion object {
        const val ZERO = 0

        @JvmStatic
        fun bindingOf(fragment: BasicScienceDashboardFragment): FragmentBasicScienceDashboardBinding = fragment.binding

        /**
         * Forwards to setupDissectionVideos, which casts the list and shows it.
         */
        @JvmStatic
        fun showDissections(fragment: BasicScienceDashboardFragment, list: ArrayList<Dissection>) =
            fragment.setupDissectionVideos(list)

        /**
         * Opens the basic-science plans (from a locked item's "upgrade" dialog) in the dashboard's
         * navigation host.
         */
        @JvmStatic
        fun openSubscriptionList(activity: FragmentActivity, fromLockedContent: Boolean, fromTrial: Boolean) {
            // findNavController looks up the NavController of the nav_host_fragment_child view in
            // the activity and throws IllegalStateException if it has none. The action receives
            // the localized basic_science string.
            activity.findNavController(R.id.nav_host_fragment_child)
                .navigate(ActionAlraNixToSubscriptionPlan(activity.getString(R.string.basic_science)))
        }
    }
}

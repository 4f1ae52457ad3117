/*
 * Builds the dashboard as one RecyclerView whose sections are separate adapters chained in a
 * ConcatAdapter, filled from two activity-scoped view models. initViews creates every section
 * adapter and seeds those whose data the view models already hold. It then triggers the view
 * model's loads and attaches the chain. onViewCreated registers the LiveData observers and
 * fragment-result listeners that carry later results back into the sections. Clicks reach either
 * onClick, for three view ids, or the numbered handler objects passed to each adapter.
 * onDestroyView releases the video player and drops every adapter and the binding, so a recreated
 * view builds fresh ones.
 */
package com.zentatra.medace.ui.tpdashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import app.ui.composed.MultiActionLambda
import home.dashboard.cards.BannerDelegate
import home.dashboard.cards.FlashAndWorkBooksDelegate
import home.dashboard.cards.McqDelegate
import cards.ShortcutsDelegate
import home.dashboard.cards.StudyPlannerDelegate
import app.dashboard.TPDashboardFragmentHolder
import home.dashboard.cards.TrailPeriodDelegate
import com.zentatra.medace.R
import com.zentatra.medace.ui.belrito.BelriToViewModel
import app.dashboard.DashboardClickHandler
import dashboard.DashboardObserver
import app.dashboard.DashboardResultHandler
import app.dashboard.HiltTPDashboardFragmentBase
import app.dashboard.ShortcutClickHandler
import dashboard.StudyPlanClickHandler
import dashboard.TPDashBoardFragmentDirections
import app.binding.AllCaughtUpBinding
import app.binding.DashBoardAnnouncementsBinding
import app.binding.DashboardToolBarBinding
import app.binding.HorizontalLayoutBinding
import app.binding.McqOfDayItemBinding
import databinding.TpDashboardBinding
import app.binding.TrailPeriodCardBinding
import home.dashboard.cards.StudyPlanHeaderDelegate
import home.dashboard.cards.ProfileHeaderDelegate
import observers.ObserverAdapter
import app.dissection.PaginationScrollListener
import player.VideoPlayerExtensions
import app.studyplan.StudyPlanItemClickListener
import app.feed.RecentUpdatesAdapter
import app.fragment.hilt.FragmentActivityExtrasProvider
import java.util.Locale
import android.widget.Toast
import app.ui.courses.IxviNorViewHolder

class TPDashBoardFragment :
        HiltTPDashboardFragmentBase<TpDashboardBinding>(),
        View.OnClickListener {

    companion object {
        /**
         * Used as the index of the MCQ shown from the todayMCQ list, so the first entry is shown.
         */
        const val INITIAL_PAGE = 0
    }

    /**
     * Both view models are scoped to the activity, so their lists (feedItems, feelingBookmarks)
     * outlive this fragment's view and are reused when the view is rebuilt.
     */
    val belriToViewModel: BelriToViewModel by activityViewModels()

    val tpDashboardViewModel: TPDashboardViewModel by activityViewModels()

    /**
     * Nullable because onDestroyView clears each adapter; code running after the view is gone must
     * go through the safe calls.
     */
    var nameAdapter: ItemListAdapter? = null
    var shortcutsAdapter: ItemListAdapter? = null
    var mcqAdapter: ItemListAdapter? = null
    var trailPeriodAdapter: ItemListAdapter? = null
    var profileAdapter: ItemListAdapter? = null
    var feelingBookmarkAdapter: ItemListAdapter? = null
    var videoAdapter: RecentUpdatesAdapter? = null
    var studyPlanAdapter: ItemListAdapter? = null
    /**
     * Set to true only when belriToViewModel.tpInitial is exactly 0.
     */
    var isInitialLoad: Boolean = false
    /**
     * Shared handlers: onItemClickListener serves the shortcuts row (nameAdapter),
     * cardClickListener the flash-card and workbook row.
     */
    val onItemClickListener = ShortcutClickHandler(this, 0)
    val cardClickListener = DashboardClickHandler(this, 0)
    var concatAdapter: ConcatAdapter? = null

    /** The row after the last page of the feed ("all caught up", with links to the feeds). */
    var loadMoreAdapter: ItemListAdapter? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> TpDashboardBinding
        get() = TpDashboardBinding::inflate

    /**
     * Also used at the version check below, where appVersionCheck is set through this view model.
     */
    override fun getViewModel(): BaseViewModel? =
        tpDashboardViewModel

    override fun initViews(): Unit {
        profileAdapter = ItemListAdapter(DashboardClickHandler(this, 3), ProfileHeaderDelegate(DashboardToolBarBinding.inflate(LayoutInflater.from(requireContext()), null)))
        // The profile header is one Pair of the stored name (empty when none is stored) and
        // whether tpInitial equals 0; a null tpInitial gives false, 5 gives false, 0 gives true.
        profileAdapter?.submitList(listOf(Pair(tpDashboardViewModel.preference.readString("PROFILE_NAME", "") ?: "", belriToViewModel.tpInitial?.equals(0) ?: false)))
        nameAdapter = ItemListAdapter(onItemClickListener, ShortcutsDelegate(HorizontalLayoutBinding.inflate(LayoutInflater.from(requireContext()), null)))
        // shortcutsLiveData is filled by buildShortcuts: the recent course first, then the
        // profile's shortcuts, then three fixed entries (faculty connect, recent updates, create
        // shortcut).
        tpDashboardViewModel.shortcutsLiveData.observe(viewLifecycleOwner, ObserverAdapter(3, DashboardResultHandler(this, 0)))
        feelingBookmarkAdapter = ItemListAdapter(StudyPlanItemClickListener(this, 1), BannerDelegate(DashBoardAnnouncementsBinding.inflate(LayoutInflater.from(requireContext()), null)))
        videoAdapter = RecentUpdatesAdapter(true, requireContext(), MultiActionLambda(this, 3))
        studyPlanAdapter = ItemListAdapter(StudyPlanClickHandler(this), StudyPlanHeaderDelegate(AllCaughtUpBinding.inflate(LayoutInflater.from(requireContext()), binding.recyclerView)))
        // The adapter is given the view model's own feedItems list, which refreshFeed later clears
        // in place before notifying this adapter.
        videoAdapter?.submitList(tpDashboardViewModel.feedItems)
        // With no tpInitial yet, the study-plan section gets a single empty-string item and
        // isFirst is marked; otherwise the section starts without a list here.
        if (belriToViewModel.tpInitial == null) {
            studyPlanAdapter?.submitList(listOf(""))
            belriToViewModel.isFirst = true
        }
        // The banner row is added only when bookmarks exist, as one Pair with an empty title
        // holding the whole bookmark list.
        if (tpDashboardViewModel.feelingBookmarks.isNotEmpty()) feelingBookmarkAdapter?.submitList(listOf(Pair("", tpDashboardViewModel.feelingBookmarks)))
        // Kept in a local rather than a field; only the observer below and the ConcatAdapter hold
        // it.
        val flashWorkBookAdapter = ItemListAdapter(cardClickListener, FlashAndWorkBooksDelegate(HorizontalLayoutBinding.inflate(LayoutInflater.from(requireContext()), null)))
        // The flash-card and workbook cards come with the profile (TpDashboardResponseHandler).
        tpDashboardViewModel.flashWorkBookItems.observe(viewLifecycleOwner) { cards ->
            (cards.value as data.resource.Resource<*>?)?.data?.let { flashWorkBookAdapter.submitList(listOf(Pair(getString(R.string.subjective_check_your_memory), it))) }
        }
        tpDashboardViewModel.updatesLiveData.observe(viewLifecycleOwner, DashboardObserver(this, 7).observer)
        mcqAdapter = ItemListAdapter(DashboardClickHandler(this, 1), McqDelegate(McqOfDayItemBinding.inflate(LayoutInflater.from(requireContext()), null)))
        trailPeriodAdapter = ItemListAdapter(DashboardClickHandler(this, 4), TrailPeriodDelegate(TrailPeriodCardBinding.bind(LayoutInflater.from(requireContext()).inflate(R.layout.layout_trail_period_card, null, false))))
        tpDashboardViewModel.loadTodayMcq()
        // getOrNull keeps an empty or short todayMCQ list from throwing; the section then receives
        // a one-item list holding null.
        tpDashboardViewModel.mcqResponse?.let { mcqAdapter?.submitList(listOf(it.todayMCQ?.getOrNull(INITIAL_PAGE))) }
        val layoutManager = binding.recyclerView.layoutManager
        val paginationScrollListener = PaginationScrollListener(this, layoutManager)
        binding.recyclerView.addOnScrollListener(paginationScrollListener)
        // Despite its name, this adapter renders the study-planner row through
        // StudyPlannerDelegate.
        shortcutsAdapter = ItemListAdapter(DashboardClickHandler(this, 2), StudyPlannerDelegate(HorizontalLayoutBinding.inflate(LayoutInflater.from(requireContext()), null)))
        if (belriToViewModel.tpInitial == 0) { isInitialLoad = true }
        val prefs = tpDashboardViewModel.appPreferences.prefs
        // Request an app version check once the stored check time has passed
        if (prefs.getLong("APP_UPDATE_CHECK_TIME", 0L) < System.currentTimeMillis()) {
            // Capitalises the first letter only, so "android" is sent as "Android".
            val platform = "android".replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
            }
            getViewModel()?.appVersionCheck?.value = Pair("75", platform)
        }
        loadMoreAdapter = ItemListAdapter(TPDashboardFragmentHolder(this), IxviNorViewHolder(AllCaughtUpBinding.inflate(LayoutInflater.from(requireContext()), binding.recyclerView)))
        // ConcatAdapter shows its children one after another, so this array order is the
        // top-to-bottom order of the sections, with the caught-up row last.
        val adapters: Array<RecyclerView.Adapter<out RecyclerView.ViewHolder>?> =
            arrayOf(profileAdapter, nameAdapter, trailPeriodAdapter, shortcutsAdapter, mcqAdapter, flashWorkBookAdapter, feelingBookmarkAdapter, videoAdapter, studyPlanAdapter, loadMoreAdapter)
        concatAdapter = ConcatAdapter(*adapters)
        binding.recyclerView.adapter = concatAdapter
        // Loads the profile (shortcuts, then announcements and today's MCQ) and the planner list.
        tpDashboardViewModel.refreshData()
        // searchState is a transform of searchQuery, so setting it to an empty string runs that
        // loader, whose result reaches the observer registered in onViewCreated.
        tpDashboardViewModel.searchQuery.value = ""
    }

    /**
     * Restarts the feed: empties the shared post list, redraws the video section, resets tpInitial
     * to 0 and asks belriToViewModel to load again from there.
     */
    fun refreshFeed(): Unit {
        tpDashboardViewModel.feedItems.clear()
        videoAdapter?.notifyDataSetChanged()
        belriToViewModel.tpInitial = 0
        belriToViewModel.isFirst = false
        belriToViewModel.load(belriToViewModel.tpInitial, 20, true)
    }

    /** A shortcut change finished: "delete_shortcut" confirms the removal. */
    fun handleAction(action: String) {
        // Any other action string is ignored.
        if (action == "delete_shortcut") {
            Toast.makeText(requireContext(), getString(R.string.ld_shortcut_updated), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A null view or an unlisted id matches no branch and does nothing.
     */
    override fun onClick(view: View?): Unit {
        when (view?.id) {
            R.id.layoutTrailPeriodCard ->
                    FragmentActivityExtrasProvider.navigate(this, TPDashBoardFragmentDirections.actionTpDashboardToGetStartedWithSubscription())
            R.id.iv_study_plan_more -> {
                FragmentActivityExtrasProvider.navigate(this, TPDashBoardFragmentDirections.actionTpDashboardFragmentToStudyPlannerFilterBottomSheetFragment())
            }
            R.id.iv_search -> { FragmentActivityExtrasProvider.navigate(this, TPDashBoardFragmentDirections.actionOpenTpSearch()) }
        }
    }

    override fun onDestroyView(): Unit {
        super.onDestroyView()
        // Released before the adapters are cleared, while videoAdapter still reaches the player.
        videoAdapter?.videoPlayer?.let { VideoPlayerExtensions.release(it) }
        // Dropping these references keeps the fragment from holding adapters built around the
        // destroyed view's bindings.
        nameAdapter = null
        videoAdapter = null
        studyPlanAdapter = null
        profileAdapter = null
        shortcutsAdapter = null
        mcqAdapter = null
        trailPeriodAdapter = null
        feelingBookmarkAdapter = null
        loadMoreAdapter = null
        concatAdapter = null
        _binding = null
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so all of them are removed when the view is
     * destroyed and registered again on the next view; the number given to each DashboardObserver
     * selects its handling.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        belriToViewModel.updatesLiveData.observe(viewLifecycleOwner, DashboardObserver(this, 13).observer)
        tpDashboardViewModel.announcementsState.observe(viewLifecycleOwner, DashboardObserver(this, 1).observer)
        tpDashboardViewModel.mcqState.observe(viewLifecycleOwner, DashboardObserver(this, 8).observer)
        belriToViewModel.bookmarkLiveData.observe(viewLifecycleOwner, DashboardObserver(this, 6).observer)
        belriToViewModel.reactionLiveData.observe(viewLifecycleOwner, DashboardObserver(this, 3).observer)
        belriToViewModel.deleteLiveData.observe(viewLifecycleOwner, DashboardObserver(this, 5).observer)
        tpDashboardViewModel.homeState.observe(viewLifecycleOwner, DashboardObserver(this, 4).observer)
        tpDashboardViewModel.openEdexState.observe(viewLifecycleOwner, DashboardObserver(this, 9).observer)
        tpDashboardViewModel.studyPlanState.observe(viewLifecycleOwner, DashboardObserver(this, 10).observer)
        tpDashboardViewModel.errorLiveData.observe(viewLifecycleOwner, DashboardObserver(this, 2).observer)
        belriToViewModel.updateStatusLiveData.observe(viewLifecycleOwner, DashboardObserver(this, 12).observer)
        tpDashboardViewModel.subscriptionLiveData.observe(viewLifecycleOwner, DashboardObserver(this, 11).observer)
        tpDashboardViewModel.searchState.observe(viewLifecycleOwner, DashboardObserver(this, 0).observer)
        // Listens for results sent under these three keys for the tpDashboardFragment destination;
        // each key goes to its own numbered DashboardResultHandler.
        FragmentActivityExtrasProvider.listen(this, R.id.tpDashboardFragment, "quick_access_update", DashboardResultHandler(this, 1))
        FragmentActivityExtrasProvider.listen(this, R.id.tpDashboardFragment, "feeling_bookmark_update", DashboardResultHandler(this, 2))
        FragmentActivityExtrasProvider.listen(this, R.id.tpDashboardFragment, "study_planner_filter_selection", DashboardResultHandler(this, 3))
        // The flag is cleared before refreshFeed runs, so one request causes one reload even if
        // the view is created again later.
        if (tpDashboardViewModel.shouldRefresh) {
            tpDashboardViewModel.shouldRefresh = false
            refreshFeed()
        }
    }
}

/*
 * Builds a dashboard screen with bookmark and download cards, a program grid, a playlist list and
 * a subject pie chart, and sends taps to the bookmark, playlist, search and download screens. Two
 * view models feed it. One is scoped to the activity and supplies home data and the selected
 * subscriptions. The other is scoped to this fragment and supplies playlists, bookmark counts, the
 * download count and a bookmark event. initViews sets the fixed card content and both adapters,
 * and onViewCreated wires the LiveData observers, fragment result listeners, the offline download
 * fetch and the menu provider. The pie chart is rebuilt from scratch whenever home data or
 * bookmark counts change.
 */
package com.zentatra.medace.ui.peltetix.basicscience

import app.peltetix.components.PelteTixCallbacks
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import coil.load
import com.github.mikephil.charting.data.PieEntry
import com.zentatra.medace.R
import com.zentatra.medace.constants.BookMarksType
import com.zentatra.medace.model.PieChartEntry
import com.zentatra.medace.ui.alranix.BasicScienceDashboardViewModel
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import app.binding.FragmentPelteTixBinding
import app.binding.PlayListItemBinding
import app.binding.ItemProgramBinding as ProgramItemBinding
import app.ui.bookmarks.SubjectHeaderViewHolder
import app.nav.ProductType
import program.ProgramItemViewHolder
import filters.ViewUtils
import app.peltetix.components.HiltCornerFragmentBase

class PelteTixFragment :
    HiltCornerFragmentBase<FragmentPelteTixBinding>(),
    MenuProvider, View.OnClickListener {

    /**
     * Scoped to this fragment, so its playlists, counts and events live only as long as this
     * screen.
     */
    val pelteTixViewModel: PelteTixViewModel by viewModels()
    /**
     * Scoped to the activity, so its home response and subscription selection are shared with
     * other fragments of the same activity.
     */
    val basicScienceViewModel: BasicScienceDashboardViewModel by activityViewModels()
    /**
     * Returns null, so the base class gets no view model from here; the two delegated models above
     * are used directly instead.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPelteTixBinding get() {
        return FragmentPelteTixBinding::inflate
    }

    /**
     * Both adapters stay null until initViews assigns them, and every caller goes through ?., so
     * calls made earlier do nothing.
     */
    var listAdapter: ItemListAdapter? = null
    var gridAdapter: ItemListAdapter? = null
    /**
     * Opens the detail screen for the tapped playlist and passes its name, description and id as
     * navigation arguments.
     */
    private val itemClickListener = PelteTixItemClickListener {
        trackEvent("bs_view_playlist_tapped")
        ViewUtils.navigate(
            this, PelteTixFragmentDirections.actionPelteTixFragmentToPlayListDetailsFragment(
                it.playListName, it.playListDescription, it.playListId
            )
        )
    }

    /**
     * Every card subtitle starts at DEFAULT_COUNT until count data arrives.
     */
    override fun initViews() {
        binding.modulesItem.iconView.load(R.drawable.ic_file)
        binding.modulesItem.titleView.text = getString(R.string.modules)

        binding.flashcardsItem.iconView.load(R.drawable.ic_flashcards)
        binding.flashcardsItem.titleView.text = getString(R.string.flashcards)
        binding.flashcardsItem.subtitleView.text =
            getString(R.string.bookmark_count, DEFAULT_COUNT)

        binding.videosItem.iconView.load(R.drawable.ic_play_study_video)
        binding.videosItem.titleView.text = getString(R.string.videos)
        binding.videosItem.subtitleView.text = getString(R.string.bookmark_count, DEFAULT_COUNT)

        binding.notesItem.iconView.load(R.drawable.ic_note_bg)
        binding.notesItem.titleView.text = getString(R.string.notes)
        binding.notesItem.subtitleView.text = getString(R.string.bookmark_count, DEFAULT_COUNT)

        binding.ebookItem.iconView.load(R.drawable.ic_ebook)
        binding.ebookItem.titleView.text = getString(R.string.ebook)
        binding.ebookItem.subtitleView.text = getString(R.string.bookmark_count, DEFAULT_COUNT)

        binding.qbanksItem.iconView.load(R.drawable.ic_qbanks)
        binding.qbanksItem.titleView.text = getString(R.string.qbanks)
        binding.qbanksItem.subtitleView.text = getString(R.string.bookmark_count, DEFAULT_COUNT)

        binding.customTestsItem.iconView.load(R.drawable.ic_custom_test_bookmark)
        binding.customTestsItem.titleView.text = getString(R.string.custom_tests)
        binding.customTestsItem.subtitleView.text =
            getString(R.string.bookmark_count, DEFAULT_COUNT)

        binding.downloadsItem.iconView.load(R.drawable.ic_download_bg)
        binding.downloadsItem.titleView.text = getString(R.string.videos)
        binding.downloadsItem.subtitleView.text = getString(R.string.download_count, DEFAULT_COUNT)

        // The callback reaches the adapter through the property rather than a captured local, so
        // when it fires it refreshes the whole grid of the adapter assigned here.
        gridAdapter = ItemListAdapter(
            { gridAdapter?.notifyDataSetChanged() },
            ProgramItemViewHolder(ProgramItemBinding.inflate(LayoutInflater.from(requireContext()), null))
        )
        binding.gridRecycler.adapter = gridAdapter

        // A row opens its playlist; its overflow icon opens the playlist actions.
        listAdapter = ItemListAdapter(itemClickListener,
            SubjectHeaderViewHolder(
                PlayListItemBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    )
                ), app.peltetix.components.PelteTixItemClickListener(this, 1)
            )
        )
        binding.listRecycler.adapter = listAdapter
        // All nine clickable views share this fragment's onClick, which dispatches on the view id.
        binding.qbanksItem.root.setOnClickListener(this)
        binding.modulesItem.root.setOnClickListener(this)
        binding.videosItem.root.setOnClickListener(this)
        binding.notesItem.root.setOnClickListener(this)
        binding.ebookItem.root.setOnClickListener(this)
        binding.flashcardsItem.root.setOnClickListener(this)
        binding.downloadsItem.root.setOnClickListener(this)
        binding.customTestsItem.root.setOnClickListener(this)
        binding.btnCreatePlayList.setOnClickListener(this)
        // Draws the chart once right away; it has no slices if home data has not arrived yet,
        // because the selection is read from homeResponse.
        loadPieChart()
        trackEvent("bs_my_corner_opened")
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.search_menu, menu)
    }

    /**
     * Only the search item is handled; returning false for any other item leaves it to other menu
     * handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.searchMenuItem) {
            val subscription = basicScienceViewModel.selectedSubscriptionCode()
            // The product falls back to "BS" when the key is missing, and a null result becomes an
            // empty string, which takes the else branch below.
            val product = pelteTixViewModel.prefs.getString("PRODUCT_CHOOSEN", "BS") ?: ""
            // Basic science searches go to the orchestrator with the selected subscription
            val (cameFrom, actionUrl, subscriptionCode) = if (product == "BS") {
                // For example, product "BS" gives ("BS", "med-orch", the selected code), while any
                // other product such as "X" gives ("X", "learn", null).
                Triple(product, "med-orch", subscription)
            } else {
                Triple(product, "learn", null)
            }
            ViewUtils.navigate(
                this,
                PelteTixFragmentDirections.actionPelteTixFragmentToSearchFragment(
                    cameFrom, actionUrl, subscriptionCode
                )
            )
            return true
        }
        return false
    }

    /**
     * Sets "My_Corner" as the current screen each time the fragment resumes.
     */
    override fun onFragmentResumed() {
        pelteTixViewModel.setScreen("My_Corner")
    }

    /**
     * Navigates only when subcode is non-null, so a null list makes the tap a no-op; an empty list
     * still navigates, with an empty array.
     */
    private fun openBookmarks(type: BookMarksType, subcode: List<String>?) {
        if (subcode != null)
            ViewUtils.navigate(
                this, PelteTixFragmentDirections.actionPelteTixFragmentToMyBookmarkFragment(
                    type,
                    subcode.toTypedArray()
                )
            )
    }

    /**
     * Builds seven fixed subject slices, each tagged with a subscription code, and keeps only
     * those whose code matches the code of a selected subscription.
     */
    fun loadPieChart() {
        val context = requireContext()
        // Null when there is no home response or it has no subscriptions, which leaves the chart
        // empty further down.
        val selectedSubscription =
            basicScienceViewModel.homeResponse.value?.subscriptions?.filter {
                it.isSelected
            }
        val entries = arrayListOf<PieChartEntry>()
        entries.add(
            PieChartEntry(
                PieEntry(10f, "Pathology"), getColor(context, R.color.yellow_3), "PY1"
            )
        )
        entries.add(
            PieChartEntry(
                PieEntry(15f, "Pharmacology"), getColor(context, R.color.blue12), "PY1"
            )
        )
        entries.add(
            PieChartEntry(
                PieEntry(20f, "Forensic Medicine"), getColor(context, R.color.orange7), "PY1"
            )
        )
        entries.add(
            PieChartEntry(
                PieEntry(15f, "Biochemistry"), getColor(context, R.color.blue_40), "PY1"
            )
        )
        entries.add(
            PieChartEntry(
                PieEntry(25f, "Physiology"), getColor(context, R.color.gray11), "PY2"
            )
        )
        entries.add(
            PieChartEntry(
                PieEntry(15f, "Anatomy"), getColor(context, R.color.orange8), "PY2"
            )
        )
        entries.add(
            PieChartEntry(
                PieEntry(10f, "Microbiology"), getColor(context, R.color.purple_1), "PY2"
            )
        )

        // Example: with one selected subscription coded PY1, Pathology, Pharmacology, Forensic
        // Medicine and Biochemistry survive, with values 10, 15, 20 and 15 out of 60. With PY2 the
        // values are 25, 15 and 10. The value and color lists are both mapped from
        // selectedEntries, so their indexes stay aligned.
        val selectedEntries =
            entries.filter { selectedSubscription?.find { s -> it.subscription == s.code } != null }
        binding.pieChartView.setPieEntryDataSet(
            Pair(
                ViewUtils.toReadOnlyList(selectedEntries.map { it.pieEntry }),
                ViewUtils.toReadOnlyList(selectedEntries.map { it.color })
            )
        )
        // chartBinding is nullable, so the background tint is skipped when the binding is absent.
        binding.pieChartView.chartBinding?.secondaryView?.apply {
            setBackgroundColor(
                getColor(
                    context,
                    R.color.day_night_white8_black7
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Redraws the chart whenever the shared home data changes, since the subscription
        // selection comes from it.
        basicScienceViewModel.homeResponse.observe(viewLifecycleOwner) {
            loadPieChart()
        }
        setToolbarTitle(getString(R.string.pelteTix), "")
        pelteTixViewModel.playLists.observe(viewLifecycleOwner) { list ->
            listAdapter?.submitList(list)
            // "View all" shows only when there are more than two playlists: three shows it, two
            // hides it.
            binding.viewAllTxt.isVisible = list.size > 2
        }
        pelteTixViewModel.bookmarkEvent.observe(viewLifecycleOwner) {
            // The bookmark event opens the Modules bookmarks, using the same grid-derived filter
            // as the cards.
            openBookmarks(BookMarksType.MODULES, PelteTixViewModel.toStatusFilter(gridAdapter?.currentList))
        }
        // Bookmark counts also trigger a chart redraw; the emitted value itself is ignored here.
        pelteTixViewModel.bookmarkCounts.observe(viewLifecycleOwner) {
            loadPieChart()
        }
        // The program grid and the counts: home data fills the grid and asks for the bookmark
        // counts of its subscriptions; the counts and the download count fill the cards.
        basicScienceViewModel.homeResponse.observe(viewLifecycleOwner) { home ->
            home?.let { PelteTixCallbacks(this, 2).invoke(it) }
        }
        pelteTixViewModel.bookmarkCounts.observe(viewLifecycleOwner) { PelteTixCallbacks(this, 1).invoke(it) }
        pelteTixViewModel.downloadCount.observe(viewLifecycleOwner) { PelteTixCallbacks(this, 0).invoke(it) }
        ViewUtils.setFragmentResultListener(
            this,
            R.id.pelteTixFragment,
            "overflow_menu_selection"
        ) { resultData ->
        }

        // The name returned from the create-playlist screen is logged as an event and then handed
        // on to the callback.
        ViewUtils.setFragmentResultListener(
            this,
            R.id.pelteTixFragment, "create_playlist"
        ) { name ->
            trackEvent("bs_create_playlist_my_corner_tapped")
            PelteTixCallbacks(this, 4).invoke(name)
        }

        // Bound to the fragment's own lifecycle rather than to viewLifecycleOwner.
        val offLineVideos = OfflineSupportVideos(
            lifecycle,
            requireContext(),
        )
        // Each fetched download list is passed to the view model under the BS product name, which
        // backs the download count observed above.
        offLineVideos.fetchAllDownloads { downloads ->
            pelteTixViewModel.updateDownloads(downloads, ProductType.BS.name)
        }
        // With the view lifecycle owner and RESUMED, the menu appears only while the view is
        // resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }

    override fun onClick(v: View?) {
        // Computed once per tap, before dispatch, even for the create-playlist and downloads
        // cases, which do not use it.
        val list = PelteTixViewModel.toStatusFilter(gridAdapter?.currentList)
        when (v?.id) {
            R.id.item_qbanks -> {
                trackEvent(
                    "bs_mc_saved_bookmarks_tapped",
                    hashMapOf(
                        "bookmarked_asset_type" to "qbanks"
                    )
                )
                openBookmarks(BookMarksType.QBANKS, list)
            }
            R.id.item_custom_test -> {
                trackEvent(
                    "bs_mc_saved_bookmarks_tapped",
                    hashMapOf(
                        "bookmarked_asset_type" to "custom_test"
                    )
                )
                openBookmarks(BookMarksType.CUSTOM_TEST, list)
            }
            R.id.item_modules -> {
                trackEvent(
                    "bs_mc_saved_bookmarks_tapped",
                    hashMapOf(
                        "bookmarked_asset_type" to "modules"
                    )
                )
                openBookmarks(BookMarksType.MODULES, list)
            }
            R.id.item_videos -> {
                trackEvent(
                    "bs_mc_saved_bookmarks_tapped",

                    hashMapOf(
                        "bookmarked_asset_type" to "videos"
                    )
                )
                openBookmarks(BookMarksType.VIDEOS, list)
            }
            R.id.item_ebook -> {
                trackEvent(
                    "bs_mc_saved_bookmarks_tapped",
                    hashMapOf(
                        "bookmarked_asset_type" to "ebook"
                    )
                )
                openBookmarks(BookMarksType.EBOOK, list)
            }
            R.id.item_flashcard -> {
                trackEvent(
                    "bs_mc_saved_bookmarks_tapped",
                    hashMapOf(
                        "bookmarked_asset_type" to "flashcards"
                    )
                )
                openBookmarks(BookMarksType.FLASHCARDS, list)
            }
            R.id.item_notes -> {
                trackEvent(
                    "bs_mc_saved_bookmarks_tapped",
                    hashMapOf(
                        "bookmarked_asset_type" to "notes"
                    )
                )
                openBookmarks(BookMarksType.NOTES, list)
            }
            // Opens the create-playlist screen with no tracking event; its result comes back
            // through the "create_playlist" listener.
            R.id.btnCreatePlayList -> {
                ViewUtils.navigate(
                    this, PelteTixFragmentDirections.actionPelteTixFragmentToCreatePlayListFragment()
                )
            }
            // Opens the downloads player for the BS product after logging the downloads event.
            R.id.item_videos_downloads -> {
                trackEvent(
                    "bs_mc_downloads_tapped",
                    hashMapOf(
                        "downloaded_asset_type" to "videos"
                    )
                )
                ViewUtils.navigate(
                    this, PelteTixFragmentDirections.navigateToDownLoadsPlayingFragment(
                        ProductType.BS
                    )
                )
            }
        }
    }

    companion object {
        /**
         * The count shown in card subtitles before any real counts arrive.
         */
        const val DEFAULT_COUNT = 0
    }

}

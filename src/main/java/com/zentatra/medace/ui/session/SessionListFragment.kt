/*
 * Shows one kind of session list (live tutoring, doubt clearance or webinars), chosen by the
 * comeFrom navigation argument, with four filter tabs and paging. fetchSessions builds a
 * ViewAllRequest from the view model's filterKey, pageIndex and pageSize, and writes the response
 * into that kind's response LiveData. The mapped forms observed here append each page to a list
 * LiveData, which fills the vertical adapter. A tab tap cancels the running fetch, resets paging
 * and the accumulated sessions, and fetches again; a card tap logs an analytics event and opens
 * the details screen with the item and the whole loaded list.
 */
package com.zentatra.medace.ui.session

import app.navigation.SessionListHiltBase
import adapter.BaseViewHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.zentatra.medace.R
import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.api.home.ViewAllRequest
import com.zentatra.medace.constants.Session
import com.zentatra.medace.constants.ViewAllFilterTab
import com.zentatra.medace.model.ViewAllFilterTabModel
import app.binding.ItemDissectionTypeBinding
import app.binding.SessionDetailsBinding
import app.ui.decoration.TrailingSpaceDecoration
import extensions.navigate
import holders.FilterTabViewHolder
import holders.SessionViewHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.base.BaseMultiListFragment
import app.navigation.SessionListFragmentArgs
import navigation.SessionListFragmentDirections
import app.navigation.SessionListRequestCallback
import app.dissection.PaginationScrollListener

/**
 * The type arguments pair the filter tab model and its item binding with the session model and its
 * card binding, matching the two holders below.
 */
class SessionListFragment :
    SessionListHiltBase<ViewAllFilterTabModel, ItemDissectionTypeBinding, SessionsModel, SessionDetailsBinding>() {

    companion object {
        /**
         * The page index that a tab change restarts from.
         */
        private const val defaultPosition = 0
    }

    /**
     * comeFrom selects the session kind in every branch below; subId goes into each request and
     * each navigation to the details screen.
     */
    val sessionArgs: SessionListFragmentArgs by navArgs()
    val sessionViewModel: SessionListViewModel by viewModels()
    /**
     * True from fetchSessions until one of the three list LiveData emits; a response whose data is
     * null appends nothing, so the flag stays true.
     */
    var isRequestPending = false
    var isFirstLoad = false
    /**
     * Only the latest fetch is kept, so a tab change can cancel it; fetchSessions does not cancel
     * the job it replaces.
     */
    private var fetchJob: Job? = null
    override fun getViewModel(): SessionListViewModel = sessionViewModel

    override fun getHorizontalSource(): BaseViewHolder =
        FilterTabViewHolder(ItemDissectionTypeBinding.inflate(LayoutInflater.from(requireContext())))

    override fun getVerticalSource(): BaseViewHolder =
        SessionViewHolder(SessionDetailsBinding.inflate(LayoutInflater.from(requireContext())))

    override fun onListsReady() {
        with(binding) {
            val trailingSpace =
                TrailingSpaceDecoration(
                    requireContext().resources.getDimension(R.dimen.size_16).toInt()
                )

            rvHorizontalList.addItemDecoration(trailingSpace)

            // Reading the property makes the lazy viewModels delegate create the view model at
            // this point.
            sessionViewModel
            // The tab order here is the adapter position that onHorizontalItemClick uses, and All
            // starts as the only selected tab.
            horizontalAdapter.submitList(
                listOf<Any>(
                    ViewAllFilterTabModel(
                        requireContext().getString(ViewAllFilterTab.All.title),
                        ViewAllFilterTab.All.key,
                        true
                    ),
                    ViewAllFilterTabModel(
                        requireContext().getString(ViewAllFilterTab.UPCOMING.title),
                        ViewAllFilterTab.UPCOMING.key,
                        false
                    ),
                    ViewAllFilterTabModel(
                        requireContext().getString(ViewAllFilterTab.LIVE.title),
                        ViewAllFilterTab.LIVE.key,
                        false
                    ),

                    ViewAllFilterTabModel(
                        requireContext().getString(ViewAllFilterTab.PAST.title),
                        ViewAllFilterTab.PAST.key,
                        false
                    )
                ).toMutableList()
            )
            fetchSessions()
        }
    }

    override fun onHorizontalItemClick(position: Int, item: ViewAllFilterTabModel) {
        val currentList = horizontalAdapter.currentList.filterIsInstance<ViewAllFilterTabModel>()
        // Relies on exactly one tab being selected, which onListsReady sets up and each click
        // keeps; with none, indexOfFirst returns -1 and the lookup throws.
        val previousSelectedIndex =
            currentList.indexOfFirst { it.selected }
        currentList[previousSelectedIndex].selected = false

        currentList[position].selected = true
        // The tab models were changed in place and the list is not resubmitted, so
        // notifyDataSetChanged is what redraws the tabs.
        horizontalAdapter.notifyDataSetChanged()

        // Stops the earlier fetch coroutine so that, once cancelled, it does not write a response
        // for the old filter after the reset below.
        fetchJob?.cancel()
        sessionViewModel.apply {
            filterKey = item.key
            pageIndex = defaultPosition
            accumulatedSessions.clear()
            when (sessionArgs.comeFrom) {
                // These LiveData hold the same list object as accumulatedSessions, which
                // appendSessions assigns to them. No new value is posted, so the adapter keeps its
                // old copy until the next page arrives.
                Session.DOUBT_CLEARANCE_SESSIONS -> doubtClearanceLiveData.value?.clear()
                Session.LIVE_TUTORING -> liveTutorialLiveData.value?.clear()
                Session.WEBINARS -> webinarLiveData.value?.clear()
            }
        }

        fetchSessions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarBackButton(true)
        // The toolbar title is the string resource named by comeFrom.type.
        setToolbarTitle(getString(sessionArgs.comeFrom.type), "")
        updateStatusBar(R.id.SessionListFragment)

        with(sessionViewModel) {

            // sessionsMappedLiveData carries webinar pages, upcomingMappedLiveData carries live
            // tutoring and pastMappedLiveData carries doubt clearance. Each is watched by a
            // SessionListRequestCallback built with this fragment and 1, 0 or 2.
            sessionsMappedLiveData.observe(
                viewLifecycleOwner,
                SessionListRequestCallback(this@SessionListFragment, 1).successObserver
            )
            upcomingMappedLiveData.observe(
                viewLifecycleOwner,
                SessionListRequestCallback(this@SessionListFragment, 0).successObserver
            )
            pastMappedLiveData.observe(
                viewLifecycleOwner,
                SessionListRequestCallback(this@SessionListFragment, 2).successObserver
            )

            // Each list observer submits a copy because the view model posts the same list object
            // again after every append; each observer also clears isRequestPending.
            liveTutorialLiveData.observe(viewLifecycleOwner) { sessions ->
                isRequestPending = false
                verticalAdapter.submitList(sessions.toList())
            }

            webinarLiveData.observe(viewLifecycleOwner) { sessions ->
                isRequestPending = false
                verticalAdapter.submitList(sessions.toList())
            }

            doubtClearanceLiveData.observe(viewLifecycleOwner) { sessions ->
                isRequestPending = false
                verticalAdapter.submitList(sessions.toList())
            }
        }

        // The pagination listener gets this fragment and the vertical list's layout manager, once
        // per created view.
        binding.rvVerticalList.addOnScrollListener(
            PaginationScrollListener(
                this@SessionListFragment,
                binding.rvVerticalList.layoutManager
            )
        )
    }

    override fun onVerticalItemClick(position: Int, item: SessionsModel) {
        when (sessionArgs.comeFrom) {
            Session.WEBINARS -> {
                // item.type goes through mapTabToStatus, so an unknown or differently cased type
                // is logged with the empty status.
                val sessionType =
                    sessionViewModel.mapTabToStatus(item.type.toString())
                val title = item.title.toString()

                // Each kind logs its own event name and keys, with a fixed card source value per
                // kind.
                trackEvent(
                    "webinar_card_tapped",
                    hashMapOf<String, String>().apply {
                        this["webinar_card_source"] = "webinar_all_repo"
                        this["webinar_status"] = sessionType
                        this["webinar_session_title"] = title
                    })


                // The whole loaded list, tapped item included, goes to the details screen, whose
                // view model leaves the on-screen session out by id. The !! throws if this kind's
                // list LiveData was never set, but cards are only filled from that list.
                val sessions = sessionViewModel.webinarLiveData.value?.toTypedArray()!!
                navigate(
                    SessionListFragmentDirections.actionSessionListToSessionDetails(
                        item,
                        Session.WEBINARS, sessions, sessionArgs.subId
                    )
                )
            }

            Session.LIVE_TUTORING -> {
                val sessionType =
                    sessionViewModel.mapTabToStatus(item.type.toString())
                val title = item.title.toString()

                trackEvent("live_tutorial_card_tapped",
                    hashMapOf<String, String>().apply {
                        this["live_tutorial_card_source"] = "live_tutorial_all_repo"
                        this["live_tutorial_status"] = sessionType
                        this["live_tutorial_title"] = title
                    })

                val sessions = sessionViewModel.liveTutorialLiveData.value?.toTypedArray()!!
                navigate(
                    SessionListFragmentDirections.actionSessionListToSessionDetails(
                        item, Session.LIVE_TUTORING, sessions, sessionArgs.subId
                    )
                )
            }

            Session.DOUBT_CLEARANCE_SESSIONS -> {
                val sessionStatus =
                    sessionViewModel.mapTabToStatus(item.type.toString())
                val title = item.title.toString()

                trackEvent(
                    "doubt_clearing_card_tapped",
                    hashMapOf<String, String>().apply {
                        this["doubt_clearing_card_source"] =
                            "doubt_clearing_all_repo"
                        this["doubt_clearing_tutorial_status"] = sessionStatus
                        this["doubt_clearing_session_title"] = title
                    })
                val sessions = sessionViewModel.doubtClearanceLiveData.value?.toTypedArray()!!
                navigate(
                    SessionListFragmentDirections.actionSessionListToSessionDetails(
                        item,
                        Session.DOUBT_CLEARANCE_SESSIONS,
                        sessions,
                        sessionArgs.subId
                    )
                )
            }
        }
    }

    fun fetchSessions() {
        isRequestPending = true
        when (sessionArgs.comeFrom) {
            Session.LIVE_TUTORING -> {
                val viewModel = sessionViewModel
                // For example, right after a tab tap the request carries offset 0, pageSize 10 and
                // the tapped tab's key; pageIndex is sent as the offset unchanged.
                val request = ViewAllRequest(
                    subsId = sessionArgs.subId,
                    offset = sessionViewModel.pageIndex,
                    pageSize = sessionViewModel.pageSize,
                    type = sessionViewModel.filterKey
                )
                // viewModelScope resumes on the main thread, so the response is set with value
                // directly; this skips upcomingRequest and goes straight to the mapped LiveData.
                fetchJob = viewModel.viewModelScope.launch {
                    viewModel.upcomingLiveData.value = viewModel.sessionUseCase.getLiveTutorials(request)
                }
            }

            Session.DOUBT_CLEARANCE_SESSIONS -> {
                val viewModel = sessionViewModel
                val request = ViewAllRequest(
                    subsId = sessionArgs.subId,
                    offset = sessionViewModel.pageIndex,
                    pageSize = sessionViewModel.pageSize,
                    type = sessionViewModel.filterKey
                )
                fetchJob = viewModel.viewModelScope.launch {
                    // pastLiveData's mapped form appends these pages as
                    // Session.DOUBT_CLEARANCE_SESSIONS.
                    viewModel.pastLiveData.value = viewModel.sessionUseCase.getDoubtClearanceSessions(request)
                }
            }

            Session.WEBINARS -> {
                val viewModel = sessionViewModel
                val request = ViewAllRequest(
                    subsId = sessionArgs.subId,
                    offset = sessionViewModel.pageIndex,
                    pageSize = sessionViewModel.pageSize,
                    type = sessionViewModel.filterKey
                )
                fetchJob = viewModel.viewModelScope.launch {
                    // sessionsLiveData's mapped form appends these pages as Session.WEBINARS.
                    viewModel.sessionsLiveData.value = viewModel.sessionUseCase.getWebinars(request)
                }
            }
        }
    }
}

/*
 * Shows a topic's sections as a row of tabs above a nested navigation host, and swaps the hosted
 * screen when a tab is tapped. initViews wires the nested NavController and the adapter, then
 * starts the first details request. onViewCreated attaches the observers that fill the tabs, set
 * the title and open the web view. A tab tap goes from onItemClick to handleItemClick, which
 * builds the destination's arguments from the tapped Detail and moves the highlight. State lives
 * in the activity-scoped TopicDetailsViewModel, which the child screens also write to.
 */
package com.zentatra.medace.ui.topic

import androidx.navigation.NavController
import app.topic.TopicDetailsBindingFactory
import app.topic.TopicDetailsResponseHandler
import app.ui.base.BaseViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.adapter.topic.TabDelegate
import app.binding.ItemTopicCategoriesBinding
import app.binding.RecyclerContainerBinding
import app.listener.IndexedObjectListener
import app.navigation3.ChapterDetailsToOverviewAction
import app.topic.HiltTopicDetailsFragmentBase
import app.topic.TopicDetailsFragmentArgs
import app.ui.adapters.ItemListAdapter
import app.ui.decoration.TrailingSpaceDecoration
import com.zentatra.medace.R
import com.zentatra.medace.api.topicDetails.Detail
import dagger.hilt.android.AndroidEntryPoint
import filters.listenForResult

@AndroidEntryPoint
class TopicDetailsFragment :
    HiltTopicDetailsFragmentBase<RecyclerContainerBinding>(),
    IndexedObjectListener {
    /**
     * Scoped to the activity, so the resource centre screen gets this same instance through
     * activityViewModels, and its webViewRequest reaches the observer in onViewCreated.
     */
    val viewModel: TopicDetailsViewModel by activityViewModels()
    override fun getBaseViewModel(): BaseViewModel = viewModel
    /**
     * Null until initViews finds the nested host; every navigation in this class is skipped while
     * it is null.
     */
    var navController: NavController? = null
    var navGraph: NavGraph? = null
    private val navArgsLazy: TopicDetailsFragmentArgs by navArgs()
    var detailsAdapter: ItemListAdapter? = null
    /**
     * Index of the tab last highlighted; it starts at 0 and only handleItemClick changes it.
     */
    var selectedPosition: Int = 0
    fun getNavArgs(): TopicDetailsFragmentArgs = navArgsLazy

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RecyclerContainerBinding =
        TopicDetailsBindingFactory

    override fun initViews() {
        // The controller comes from the child nav host, so section screens replace each other
        // inside this fragment rather than on the activity's graph.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_chapter_topics_fragment) as NavHostFragment
        navController = navHostFragment.navController
        navGraph = navController?.navInflater?.inflate(R.navigation.nav_chapter_topics)
        // Starts the details request for the chosen subtopic; the results arrive through the
        // details observers added in onViewCreated.
        viewModel.getTopicDetails(navArgsLazy.subtopics.id)
        detailsAdapter = ItemListAdapter(this, TabDelegate(ItemTopicCategoriesBinding.inflate(LayoutInflater.from(requireContext()))))
        binding.recyclerView.adapter = detailsAdapter
        // getDimension returns pixels as a float, which is truncated here to whole pixels for the
        // decoration.
        val spaceDecoration = TrailingSpaceDecoration(requireContext().resources.getDimension(R.dimen.size_16).toInt())
        binding.recyclerView.addItemDecoration(spaceDecoration)
        // The title stays blank until the details response supplies the topic name.
        setToolbarTitle("", "")
        // Kept on the view model because the resource centre's analytics read subjectTitle and
        // chapterTitle from it.
        viewModel.subjectTitle = navArgsLazy.subjectTitle
        viewModel.chapterTitle = navArgsLazy.subtopics.name
    }

    override fun onFragmentResumed() {
        viewModel.logScreen("Topic_Details")
    }

    override fun onItemClick(
        position: Int,
        item: Any,
    ) {
        handleItemClick(item as Detail, position)
    }

    fun handleItemClick(
        item: Detail,
        position: Int,
    ) {
        // The section name picks the destination. Every branch except Resource Center and CYU
        // reads item.subsection[0], so those sections are expected to have at least one
        // subsection.
        when (item.name) {
            "Overview" -> {
                navController?.let { controller ->
                    val unit = item.subsection[0].unit[0]
                    val action =
                        ChapterDetailsToOverviewAction(
                            unit,
                            navArgsLazy.subjectTitle,
                            navArgsLazy.subtopics.name,
                            navArgsLazy.programType,
                        )
                    controller.navigate(action)
                }
            }

            "Study" -> {
                navController?.let { controller ->
                    val units = item.subsection[0].unit.toTypedArray()
                    val section = item.name
                    val subSection = item.subsection[0].name
                    val programType = navArgsLazy.programType
                    val bundle =
                        Bundle().apply {
                            putParcelableArray("units", units)
                            putString("section", section)
                            putString("subSection", subSection)
                            putString("programType", programType)
                        }

                    controller
                        .navigate(
                            R.id.action_chapter_details_to_chapter_study,
                            bundle,
                            null,
                        )
                }
            }

            "Resource Center", "CYU" -> {
                navController?.let { controller ->
                    val section = item.name
                    // Here the whole subsection list goes rather than one subsection's units; the
                    // resource centre screen makes one tab per entry and lists each entry's units.
                    val units = item.subsection.toTypedArray()
                    val programType = navArgsLazy.programType
                    val bundle =
                        Bundle().apply {
                            putParcelableArray("units", units)
                            putString("section", section)
                            putString("programType", programType)
                        }

                    controller
                        .navigate(
                            R.id.action_chapter_details_to_chapter_resource_centre,
                            bundle,
                            null,
                        )
                }
            }

            else -> {
                navController?.let { controller ->
                    val units = item.subsection[0].unit.toTypedArray()
                    val section = item.name
                    val programType = navArgsLazy.programType
                    val bundle =
                        Bundle().apply {
                            putParcelableArray("units", units)
                            putString("section", section)
                            putString("subSection", "null")
                            putString("programType", programType)
                        }

                    controller
                        .navigate(
                            R.id.action_chapter_details_to_chapter_study,
                            bundle,
                            null,
                        )
                }
            }
        }
        // Moves the selection highlight to the tapped section.
        viewModel.details.value?.value?.data?.detail?.let {
            // This runs even when navController is null, and does nothing until details have
            // loaded. Example: with tab 0 highlighted and tab 2 tapped, item 0 is cleared, item 2
            // is set, both rows are redrawn and selectedPosition becomes 2. Tapping the
            // highlighted tab sets it false and then true, so it stays selected.
            it[selectedPosition].isSelected = false
            detailsAdapter?.notifyItemChanged(selectedPosition)
            it[position].isSelected = true
            detailsAdapter?.notifyItemChanged(position)
            selectedPosition = position
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarBackButton(true)
        // details is observed twice: this observer sets the title, and the response handler below
        // fills the tabs.
        viewModel.details.observe(viewLifecycleOwner) {
            it.value?.data?.name?.let { title -> setToolbarTitle(title, "") }
        }

        viewModel.sections.observe(viewLifecycleOwner) {}
        // The topic's sections and, after them, the study state of their units fill the tabs.
        viewModel.details.observe(viewLifecycleOwner, TopicDetailsResponseHandler(this, 0).observer)
        viewModel.sections.observe(viewLifecycleOwner, TopicDetailsResponseHandler(this, 1).observer)
        // The request is taken once, so the one a later visit finds in the shared view model opens
        // nothing.
        viewModel.webViewRequest.observe(viewLifecycleOwner) { request ->
            request.take()?.let {
                // Navigates with the nested controller and passes the request under "webArgs".
                navController?.navigate(
                    R.id.action_topicDetailsFragment_to_web_view,
                    bundleOf("webArgs" to it),
                    null,
                )
            }
        }
        // The value the shared view model already holds belongs to an earlier view, so its
        // first delivery to this view opens nothing.
        val heldOverviewUpdate = viewModel.overviewUpdate.value
        // Only the very first delivery is compared with the held value. The comparison is by
        // identity, so a new value that merely equals the old one still opens the web view.
        var firstOverviewDelivery = true
        viewModel.overviewUpdate.observe(viewLifecycleOwner) { unit ->
            val alreadyHeld = firstOverviewDelivery && unit === heldOverviewUpdate
            firstOverviewDelivery = false
            if (alreadyHeld) return@observe
            navController?.navigate(
                R.id.action_topicDetailsFragment_to_web_view,
                bundleOf("unit" to unit),
                null,
            )
        }
        viewModel.details.value?.value?.data?.name?.let { setToolbarTitle(it, "") }
        // When the web view screen sends a "web_view_update" result, the details are requested
        // again so the tabs are refilled from a fresh response.
        listenForResult(
            listener = this,
            fragmentId = R.id.topicDetailsFragment,
            requestKey = "web_view_update",
        ) {
            viewModel.getTopicDetails(navArgsLazy.subtopics.id)
        }
    }
}

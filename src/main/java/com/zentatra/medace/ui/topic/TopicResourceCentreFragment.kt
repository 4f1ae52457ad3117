/*
 * Shows one Resource Center or CYU section as tabs, one per subsection from the nav args, with the
 * selected subsection's units listed below. Tapping a unit logs an analytics event and puts a
 * one-shot WebViewRequestModel on the activity-scoped TopicDetailsViewModel; the observer in
 * TopicDetailsFragment then opens the web view. A resourceCentreUpdate signal on the same view
 * model redraws every row.
 */
package com.zentatra.medace.ui.topic

import app.ui.base.BaseViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import api.OnceValue
import api2.AppUtils
import app.adapter.topic.UnitDelegate
import app.binding.FragmentResourceCentreBinding
import app.binding.TopicStudyItemBinding
import app.listener.IndexedObjectListener
import app.topic.TopicResourceCentreFragmentArgs
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.zentatra.medace.R
import com.zentatra.medace.api.topicDetails.MedAceUnit
import com.zentatra.medace.model.WebViewRequestModel

class TopicResourceCentreFragment :
    BaseFragment<FragmentResourceCentreBinding>(),
    IndexedObjectListener {
    lateinit var resourceAdapter: ItemListAdapter
    private val navArgs: TopicResourceCentreFragmentArgs by navArgs()
    val viewModel: TopicDetailsViewModel by activityViewModels()
    override fun getBaseViewModel(): BaseViewModel = viewModel
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentResourceCentreBinding =
        FragmentResourceCentreBinding::inflate

    override fun initViews() {
        resourceAdapter = ItemListAdapter(
            this,
            UnitDelegate(
                TopicStudyItemBinding.inflate(LayoutInflater.from(requireContext())),
            ),
        )
        binding.recyclerView.adapter = resourceAdapter
        // Each element is a subsection, and tab positions match list indices, which the tab
        // listener relies on.
        val subsections = navArgs.units.toList()
        subsections.forEachIndexed { index, units ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(units.name))
            if (index == 0) {
                // Only the first subsection fills the list at start; with no subsections there are
                // no tabs and the list stays empty.
                resourceAdapter.submitList(subsections[0].unit.sortedBy { it.name })
            }
        }
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The units are sorted by name again on every switch; a unit with a null name
                    // sorts ahead of named ones.
                    resourceAdapter.submitList(
                        subsections[tab.position].unit.sortedBy { it.name },
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            },
        )
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Disabling itself first lets the activity pass this same press to the
                        // next handler instead of back into this one.
                        this.isEnabled = false
                        requireActivity().onBackPressed()
                    }
                },
            )

        binding.tabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.day_night_blue80_blue16,
            ),
        )
    }

    override fun onItemClick(
        position: Int,
        item: Any,
    ) {
        // position indexes the name-sorted list now shown, not the subsection's original order.
        val unit = item as MedAceUnit
        val section = navArgs.section
        // Any section other than "Resource Center" is reported as "cyu", and null titles and
        // fields fall back to empty strings.
        trackEvent(
            "bs_topic_details_learning_asset_tapped",
            hashMapOf(
                "subject_title" to (viewModel.subjectTitle ?: ""),
                "topic_title" to (viewModel.chapterTitle ?: ""),
                "py" to navArgs.programType,
                "asset_title" to unit.name,
                "asset_type" to (unit.subSectionName?.lowercase() ?: ""),
                "asset_category_tab" to if (section == "Resource Center") "resource" else "cyu",
            ),
        )
        // Wrapped in OnceValue so TopicDetailsFragment takes it only once; the selected tab and
        // the row position travel with the request.
        viewModel.webViewRequest.value =
            OnceValue(
                WebViewRequestModel(
                    unit.id ?: "",
                    null,
                    unit.htmlUrl ?: "",
                    unit.name ?: "",
                    unit.bmkId ?: "",
                    2,
                    binding.tabLayout.selectedTabPosition,
                    position,
                    true,
                    viewModel.subjectTitle,
                    viewModel.chapterTitle,
                    navArgs.section,
                    AppUtils.categoryToType(unit.subSectionName),
                ),
            )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resourceCentreUpdate.observe(viewLifecycleOwner) {
            // Every row is redrawn because the signal carries no position.
            resourceAdapter.notifyDataSetChanged()
        }
    }
}

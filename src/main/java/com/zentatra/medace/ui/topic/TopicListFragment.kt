/*
 * Lists a course's subtopics under its intro video and description, and opens the details screen
 * for a tapped subtopic. initViews fills everything from the course in the nav args. The adapter's
 * click handler uses the tapped position to index into subTopicData, then passes that subtopic,
 * the course title and the program type on. The fragment also serves as the video view's callback
 * and logs an event when that callback reports a finish; it releases the player when its view goes
 * away.
 */
package com.zentatra.medace.ui.topic

import app.ui.base.BaseViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.adapter.topic.SubtopicDelegate
import app.binding.LearnItemBinding
import app.binding.TopicListFragmentBinding
import app.player.DeleteListener
import app.topic.TopicListFragmentArgs
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseFragment
import app.ui.base.ItemActionHandler
import app.video.release
import com.zentatra.medace.R
import filters.setExpandableText
import filters.show

class TopicListFragment : BaseFragment<TopicListFragmentBinding>(), DeleteListener {

    lateinit var topicAdapter: ItemListAdapter
    val viewModel: TopicListViewModel by activityViewModels()
    override fun getBaseViewModel(): BaseViewModel = viewModel
    private val navArgs: TopicListFragmentArgs by navArgs()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> TopicListFragmentBinding =
        TopicListFragmentBinding::inflate

    /**
     * The video view calls this because initViews registers the fragment through
     * setVideoPlayingCallback; only a true value logs the event.
     */
    override fun onDeleteFinished(isFinished: Boolean) {
        if (isFinished) {
            trackEvent(
                "bs_sub_details_primer_video_played",
                hashMapOf(
                    "subject_title" to navArgs.course.title,
                    "py" to navArgs.programType,
                ),
            )
        }
    }

    override fun initViews() {
        // An empty course shows the no-topics message, while the count and the list still render,
        // as "(0)" and no rows.
        if (navArgs.course.subtopics.isEmpty()) {
            binding.txtNoTopicAvailable.show()
        }
        subTopicData = navArgs.course.subtopics
        // With three subtopics, the count reads "(3)".
        binding.tvTopicCount.text = "(" + navArgs.course.subtopics.size + ")"
        // The course's intro video (its Brightcove id), loaded without starting playback.
        binding.videoView.loadVideoById(
            videoId = navArgs.course.vdo,
            activity = requireActivity(),
            autoPlay = false,
        )

        val subtopicInfo =
            SubtopicDelegate(
                LearnItemBinding.inflate(
                    LayoutInflater.from(requireContext()),
                ),
            )

        topicAdapter = ItemListAdapter(
            ItemActionHandler { _, _, it ->
                findNavController().navigate(
                    R.id.action_chapter_topic_to_topic_details,
                    bundleOf(
                        "Subtopics" to subTopicData[it],
                        "subject_title" to navArgs.course.title,
                        "programType" to navArgs.programType,
                    ),
                )
            },
            subtopicInfo,
        )

        topicAdapter.submitList(subTopicData)
        binding.rvTopics.adapter = topicAdapter
        // Collapses the description to three lines; the button below reapplies the same call.
        binding.tvDesc.setExpandableText(navArgs.course.desc, 3, true, null)
        binding.actionButton.setOnClickListener {
            binding.tvDesc.setExpandableText(navArgs.course.desc, 3, true, null)
        }
        binding.videoView.setVideoPlayingCallback(this)
    }

    override fun onFragmentResumed() {
        viewModel.logScreen("Topic_List")
    }

    /**
     * Assigned in initViews before the list is submitted, and read by the click handler to find
     * the tapped subtopic.
     */
    lateinit var subTopicData: List<Any>

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(navArgs.course.title, "")
        setToolbarBackButton(true)
    }

    override fun onDestroyView() {
        // Releases the player before the base class's own teardown runs.
        binding.videoView.release()
        super.onDestroyView()
    }
}

/*
 * Shows one subject's details in two parts: a collapsing header with a video player and a row of
 * chapter summaries, and a scrolling body with topic-type filters and the chapter and topic list.
 * initViews builds the three list adapters, starts the resume and count calls in the view model's
 * scope, and listens for the chapter chosen in the filter sheet. onViewCreated links each view
 * model LiveData to its adapter and sends both filter outputs to SubjectDetailsObserver.
 * onDestroyView stops and frees the player before it drops the binding.
 */
package com.zentatra.medace.ui.prinovex

import android.view.ViewGroup
import app.prinovex.SubjectDetailsHandler
import app.prinovex.ScrollContentBindingInflater
import app.prinovex.CollapsingContentBindingInflater
import app.ui.adapters.ItemListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.zentatra.medace.R
import com.zentatra.medace.api.recentCourse.RecentCourseRequest
import com.zentatra.medace.api.subjectDetails.Chapters
import app.binding.ItemStudyBinding as SubjectDetailsAdapterHolder
import databinding.FragmentTpSubjectDetailsCollapsingContentBinding as TPSubjectDetailsHeaderBinding
import databinding.FragmentTpSubjectDetailsScollContentBinding as TPSubjectDetailsListBinding
import app.binding.ItemTopicCategoriesBinding as TopicFilterItemBinding
import app.binding.TopicsListItemBinding
import app.ui.decoration.TrailingSpaceDecoration
import midevan.ChapterAdapter
import midevan.SubjectDetailsAdapter as SubjectDetailsDelegate
import midevan.TopicFilterAdapter
import extensions.setFragmentResultListener
import extensions.showDialog
import kotlinx.coroutines.launch
import app.player.DeleteListener
import app.prinovex.BaseHiltSubjectFragment
import prinovex.BindingClickListener
import prinovex.ChapterAndTopicsFilterSheetActionArgs
import app.prinovex.SubjectDetailsObserver
import app.prinovex.TPSubjectDetailsFragmentArgs

class TPSubjectDetailsFragment :
    BaseHiltSubjectFragment<TPSubjectDetailsHeaderBinding, TPSubjectDetailsListBinding>(),
    View.OnClickListener, DeleteListener {

    private val subjectDetailsViewModel: TPSubjectDetailsViewModel by viewModels()
    private val argsDelegate: TPSubjectDetailsFragmentArgs by navArgs()
    lateinit var subjectDetailsListAdapter: ItemListAdapter
    lateinit var contentFilterListAdapter: ItemListAdapter
    lateinit var topicContentListAdapter: ItemListAdapter
    val contentFilterClickListener = BindingClickListener(this, 0)
    val topicClickListener = BindingClickListener(this, 1)

    /**
     * Returns the same instance as subjectDetailsViewModel, reached through the subjectViewModel
     * getter.
     */
    override fun getViewModel() = subjectViewModel

    override fun getHeaderInflater(): (LayoutInflater, ViewGroup, Boolean) -> TPSubjectDetailsHeaderBinding =
        CollapsingContentBindingInflater

    override fun getListInflater(): (LayoutInflater, ViewGroup, Boolean) -> TPSubjectDetailsListBinding =
        ScrollContentBindingInflater

    override fun onDeleteFinished(closed: Boolean) {
        // The event is tracked only when the callback reports closed as true, and false does
        // nothing.
        if(closed){
            trackEvent(
                "tp_sub_details_overview_video_played",
                hashMapOf(
                    "subject_title" to args.courseItem.title
                )
            )
        }
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.ivFilter -> {
                // The filter sheet opens only once chapters are loaded and the list is not empty,
                // which is what lets the value below be read with !!.
                if (!subjectViewModel.chaptersLiveData.value.isNullOrEmpty()) {
                    val dialog = ChapterAndTopicsFilterSheetActionArgs(
                        subjectViewModel.chaptersLiveData.value?.toTypedArray()!!
                    )
                    this@TPSubjectDetailsFragment.showDialog(dialog)
                }
            }
        }
    }

    override fun initViews() {
        val id = args.courseItem.courseId
        // The header and list must be inflated here, before headerBinding and listBinding are used
        // below.
        inflateHeader()
        inflateList()
        listBinding.btnResumeCourseItemList.setOnClickListener(this@TPSubjectDetailsFragment)
        // The summary list gets Unit where the other two lists get a click listener.
        subjectDetailsListAdapter =
            ItemListAdapter(Unit, SubjectDetailsDelegate(
                SubjectDetailsAdapterHolder.inflate(
                    LayoutInflater.from(
                        requireContext()
                    ), null)))
        headerBinding.rvTopicClassContainer.adapter = subjectDetailsListAdapter
        contentFilterListAdapter =
            ItemListAdapter(contentFilterClickListener, TopicFilterAdapter(
                TopicFilterItemBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    ), null)))
        // getDimension returns pixels as a float and toInt drops the fraction, so 42.5 becomes 42.
        val dimension =
            requireContext().resources.getDimension(R.dimen.size_16).toInt()
        listBinding.rvTopicTypeFiltersSubjectDetailsList.apply {
            adapter = contentFilterListAdapter
            addItemDecoration(TrailingSpaceDecoration(dimension))
        }
        topicContentListAdapter =
            ItemListAdapter(topicClickListener, ChapterAdapter(
                TopicsListItemBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    ), null)))
        listBinding.rvTopicContainer.adapter = topicContentListAdapter
        val resumeViewModel = subjectViewModel
        val request = RecentCourseRequest(id)
        // Both calls run in viewModelScope, so they are tied to the view model rather than to this
        // view and keep running if the view is destroyed.
        resumeViewModel.viewModelScope.launch {
            resumeViewModel.courseUC.resumeCourse(request)
        }
        val countViewModel = subjectViewModel
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, while the
        // launched calls carry on.
        subjectViewModel.subjectDetails.observe(viewLifecycleOwner, SubjectDetailsHandler(this, 1).observer)
        countViewModel.viewModelScope.launch {
            countViewModel.courseUC.getSubjectCountAndTopicState(id)
        }
        // The sheet's result updates two things. The stored chapter is what filterState uses when
        // the topic filter changes later, and selectedStateLiveData makes selectedState recompute
        // the list now. A chapter with a null title counts as "ALL".
        setFragmentResultListener(
            R.id.tpSubjectDetailsFragment,
            "selected_chapter_and_topic"
        ) { chapter: Chapters ->
            val chapterFilter = chapter.title ?: "ALL"
            subjectViewModel.selectedChapterFilter = chapterFilter
            subjectViewModel.selectedStateLiveData.value = chapterFilter
        }
        // Player callbacks come to this fragment's onDeleteFinished.
        headerBinding.playerView.videoPlayingCallback = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(args.courseItem.title, "")
        setToolbarBackButton(true)
        // Both filters give the filtered chapters, which go to the chapter / topic list.
        subjectViewModel.filterState.observe(viewLifecycleOwner, SubjectDetailsObserver(this, 3).observer)
        // The two filters use separate observer instances built the same way.
        subjectViewModel.selectedState.observe(viewLifecycleOwner, SubjectDetailsObserver(this, 3).observer)
        // chapterFilterLiveData feeds the header summary list, topicFilterLiveData the filter
        // chips and topicsLiveData the body list.
        subjectViewModel.chapterFilterLiveData.observe(viewLifecycleOwner) {
            subjectDetailsListAdapter.submitList(it)
        }
        subjectViewModel.topicFilterLiveData.observe(viewLifecycleOwner) {
            contentFilterListAdapter.submitList(it)
        }
        subjectViewModel.topicsLiveData.observe(viewLifecycleOwner) {
            topicContentListAdapter.submitList(it)
        }
        setToolbarIcon(R.drawable.ic_navigation_icon)
        // Each new view starts with no chapter filter, so an earlier choice is not carried into
        // the next topic-filter recomputation.
        subjectViewModel.selectedChapterFilter = "ALL"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is torn down here, before _binding is set to null below, while headerBinding
        // can still reach the player view.
        headerBinding.playerView.run {
            videoView?.brightcoveMediaController?.removeListeners()
            videoView?.stopPlayback()
            videoView?.playback?.player?.release()
            videoView?.playback?.destroyPlayer()
            videoView?.brightcoveMediaController?.hide()
            videoView?.clear()
            catalog = null
        }
        _binding = null
    }

    /**
     * args and subjectViewModel are plain getters over the delegated properties, so each read
     * returns the same instance.
     */
    val args get() = argsDelegate
    val subjectViewModel get() = subjectDetailsViewModel
    companion object { const val INITIAL_INDEX = 0 }
}

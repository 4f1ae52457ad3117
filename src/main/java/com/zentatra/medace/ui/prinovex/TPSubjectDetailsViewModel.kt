/*
 * Keeps a subject's loaded chapters and two filters over them: a chapter title and a topic status.
 * Two mapped LiveData recompute the shown chapters. filterState does so when a topic filter is
 * posted, pairing it with selectedChapterFilter, and selectedState does so when a chapter title is
 * posted, pairing it with selectedTopicFilter. Both read chaptersLiveData at that moment, so new
 * chapters alone trigger no recomputation.
 */
package com.zentatra.medace.ui.prinovex

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.subjectDetails.Chapters
import com.zentatra.medace.api.subjectDetails.Topics
import com.zentatra.medace.model.TopicFilterModel
import course.CourseUC
import dagger.hilt.android.lifecycle.HiltViewModel
import enums.TopicFilterType
import livedata.mapLiveData
import shortcut.ShortcutUC
import javax.inject.Inject

@HiltViewModel
class TPSubjectDetailsViewModel @Inject constructor(
    val openEdexUseCase: ShortcutUC,
    courseLoader: CourseUC,
) : BaseViewModel() {

    /** The subject's calls (course details, recent course), answering into this view model. */
    val courseUC = SubjectCourseCalls(this, courseLoader, openEdexUseCase)

    /** The subject details answer (a Resource of SubjectDetailsResponse). */
    val subjectDetails = MutableLiveData<Any?>()

    val chapterFilterLiveData = MutableLiveData<List<Any>?>()
    val topicFilterLiveData = MutableLiveData<List<TopicFilterModel>?>()
    val chaptersLiveData = MutableLiveData<List<Chapters>?>()
    val topicsLiveData = MutableLiveData<List<Chapters>?>()

    /**
     * Starts as "ALL", meaning no chapter title filter.
     */
    var selectedChapterFilter: String = "ALL"

    /** The chosen chapter ("ALL" for every chapter), as the filter handlers name it. */
    var selectedChapter: String
        get() = selectedChapterFilter
        set(value) {
            selectedChapterFilter = value
        }
    /**
     * With stateId 5, the default topic filter leaves chapters and topics whole until another
     * filter is chosen.
     */
    var selectedTopicFilter: TopicFilterModel = TopicFilterModel(
        "All",
        TopicFilterType.ALL,
        5,
        true
    )

    val filterStateLiveData = MutableLiveData<TopicFilterModel>()
    val filterState = mapLiveData(filterStateLiveData) { topicFilter ->
        filterChapters(selectedChapterFilter, topicFilter, chaptersLiveData.value)
    }
    val selectedStateLiveData = MutableLiveData<String>()
    val selectedState = mapLiveData(selectedStateLiveData) { chapterFilter ->
        filterChapters(chapterFilter, selectedTopicFilter, chaptersLiveData.value)
    }

    fun filterChapters(
        chapterFilter: String,
        topicStatus: TopicFilterModel,
        list: List<Chapters>?
    ): List<Chapters> {
        // Work is done on copies, so replacing a copy's topics below leaves the chapters held in
        // chaptersLiveData as they were. A null list gives an empty result.
        val copiedChapters = ArrayList<Chapters>()
        var result: List<Chapters> = copiedChapters
        list?.forEach { chapter ->
            copiedChapters.add(chapter.copy())
        }
        // map is used only for its side effect. The chip whose title equals the chosen filter's
        // title is marked selected and the rest are cleared, in place, with no new value posted.
        topicFilterLiveData.value?.map { topic ->
            topic.isSelected = topic.title == topicStatus.title
        }
        // State 5 applies no state filter, state 4 keeps only unlocked chapters
        if (chapterFilter == "ALL") {
            if (topicStatus.stateId != 5) {
                if (topicStatus.stateId == 4) {
                    // Chapters pass only when isLock compares equal to false, and their topics are
                    // not filtered.
                    result = copiedChapters.filter {
                        it.isLock == false
                    }.toMutableList()
                } else {
                    // For example, with state 2 a chapter whose topics have statuses 1, 2 and 2
                    // keeps its two status-2 topics, and a chapter with no status-2 topic is
                    // dropped.
                    result = copiedChapters.filter { chapter ->
                        chapter.topics = chapter.topics.filter {
                            it.status == topicStatus.stateId
                        }.toMutableList()
                        chapter.topics.isNotEmpty()
                    }.toMutableList()
                }
            }
        } else {
            // With a named chapter, the title match is applied in every branch, then the same
            // state rules as in the "ALL" case.
            if (topicStatus.stateId == 5) {
                result = copiedChapters.filter {
                    it.title == chapterFilter
                }.toMutableList()
            } else if (topicStatus.stateId == 4) {
                result = copiedChapters.filter {
                    it.isLock == false && it.title == chapterFilter
                }.toMutableList()
            } else {
                result = copiedChapters.filter {
                    it.title == chapterFilter
                }.filter { chapter ->
                    chapter.topics = chapter.topics.filter {
                        it.status == topicStatus.stateId
                    }.toMutableList()
                    chapter.topics.isNotEmpty()
                }.toMutableList()
            }
        }
        return result
    }
}

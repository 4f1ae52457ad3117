package com.zentatra.medace.ui.studyplan

import androidx.lifecycle.MutableLiveData

import api.OnceValue

import app.ui.base.BaseViewModel

import com.zentatra.medace.api.studyplan.SetDateRequest
import com.zentatra.medace.api.studyplan.StudyPlanResourceRequest
import com.zentatra.medace.api.studyplan.StudyPlanSubjectsListResponse
import com.zentatra.medace.api.studyplan.Sub
import com.zentatra.medace.api.studyplan.contents.Contents
import com.zentatra.medace.api.studyplan.contents.StudyPlanContents
import com.zentatra.medace.api.studyplan.response.Chapter
import com.zentatra.medace.api.studyplan.response.MAY
import com.zentatra.medace.api.studyplan.response.MUST
import com.zentatra.medace.api.studyplan.response.NICE
import com.zentatra.medace.api.studyplan.response.PQB
import com.zentatra.medace.api.studyplan.response.PYQ
import com.zentatra.medace.api.studyplan.response.Studyplan
import com.zentatra.medace.api.studyplan.response.Topic
import com.zentatra.medace.api.studyplan.response.VIDEO
import com.zentatra.medace.model.TabModel

import domain.StudyPlanDataSource

import livedata.switchMap

/**
 * A view model for [Study Planner Module]
 */

class StudyPlanViewModel(
    val studyPlanUC: StudyPlanDataSource
) : BaseViewModel(0) {

    companion object {
        /**
         * Returns the id of the first plan marked selected. Returns an empty string when the list
         * is null, no plan is selected, or the selected plan has no id.
         */
        fun getSelectedStudyPlanId(studyPlans: List<Studyplan>?): String {
            val selected = studyPlans?.firstOrNull { it.isSelected }
            return selected?._id ?: ""
        }
        /**
         * Builds a placeholder chapter: id "-1", the duration text in tagName, and no topics.
         */
        fun getVideo(duration: String): Chapter {
            return Chapter(
                id = "-1",
                tagName = duration,
                topics = listOf(),
                selectedProperty = 0
            )
        }
        /**
         * Turns the MUST, MAY and NICE groups into one request. Keys other than these three are
         * ignored. If a key repeats, the later group wins.
         */
        fun getContentList(contentList: List<StudyPlanContents>): SetDateRequest {
            var must: MUST? = null
            var may: MAY? = null
            var nice: NICE? = null
            contentList.forEach {
                // These are reset for each group so that items from one group never carry into the
                // next.
                var pqb: PQB? = null
                var pyq: PYQ? = null
                var video: VIDEO? = null
                it.contents.forEach {
                    // An item is sent only when it has a start (saved or temporary) and an end
                    // (saved or temporary). Saved times take priority over temporary ones. The
                    // guard means the 0L fallback is never reached. If a title repeats within a
                    // group, the last one wins.
                    if (it.title == "PQB" && (it.startTime != null || it.tempStartTime != null) && (it.endTime != null || it.tempEndTime != null)) {
                        pqb = PQB(
                            it.count.toInt(),
                            it.endTime ?: it.tempEndTime ?: 0L,
                            it.startTime ?: it.tempStartTime ?: 0L,
                            null
                        )
                    }
                    if (it.title == "PYQ" && (it.startTime != null || it.tempStartTime != null) && (it.endTime != null || it.tempEndTime != null)) {
                        pyq = PYQ(
                            it.count.toInt(),
                            it.endTime ?: it.tempEndTime ?: 0L,
                            it.startTime ?: it.tempStartTime ?: 0L,
                            null
                        )
                    }
                    if (it.title == "Videos" && (it.startTime != null || it.tempStartTime != null) && (it.endTime != null || it.tempEndTime != null)) {
                        video = VIDEO(
                            it.count,
                            it.unit ?: "",
                            it.endTime ?: it.tempEndTime ?: 0L,
                            it.startTime ?: it.tempStartTime ?: 0L,
                            null
                        )
                    }
                }
                // MUST takes (pqb, pyq, video), while MAY and NICE take (pqb, video, pyq). Keep
                // these argument orders when editing.
                if (it.key == "MUST") must = MUST(pqb, pyq, video)
                if (it.key == "MAY") may = MAY(pqb, video, pyq)
                if (it.key == "NICE") nice = NICE(pqb, video, pyq)
            }

            // The id comes from the first group only. An empty contentList throws
            // IndexOutOfBoundsException.
            return SetDateRequest(
                contentList[0].id,
                may,
                must,
                nice
            )
        }
    }

    var isFirstLoad = false
    var subjectsResponse: StudyPlanSubjectsListResponse? = null
    /**
     * Wrapped in OnceValue; makePostSubjectRequest reads it through take() first.
     */
    val pageSize = MutableLiveData(OnceValue(10))
    val pageOffset = MutableLiveData(0L)
    val selectedSubId = MutableLiveData<Sub?>()
    val studyPlans = MutableLiveData<List<Studyplan>>()
    val studyPlanSubjects = MutableLiveData<List<Sub>>()
    val topics = MutableLiveData<List<Topic>>()
    val studyPlanDates = MutableLiveData<SyllabusDate>()
    val weekList = MutableLiveData<List<String>>()
    val selectedTabs = MutableLiveData<List<TabModel>>()
    val contentsByTopic = MutableLiveData<List<StudyPlanContents>>()

    private val chapterRequest = MutableLiveData<String>()
    /**
     * With switchMap, each new request replaces the previous source, so results of an earlier
     * request are no longer delivered.
     */
    val chapterResult = chapterRequest.switchMap { studyPlanUC.getChapters(it) }

    private val subjectRequest = MutableLiveData<StudyPlanResourceRequest>()
    val subjectResult = subjectRequest.switchMap { studyPlanUC.getStudyPlanResources(it) }

    private val studyPlanRequest = MutableLiveData<String>()
    val studyPlanResult = studyPlanRequest.switchMap { studyPlanUC.getStudyPlan(it) }

    private val createRequest = MutableLiveData<SetDateRequest>()
    val createResult = createRequest.switchMap { studyPlanUC.createStudyPlan(it) }

    private val updateRequest = MutableLiveData<SetDateRequest>()
    val updateResult = updateRequest.switchMap { studyPlanUC.updateStudyPlan(it) }

    private val deleteRequest = MutableLiveData<String>()
    val deleteResult = deleteRequest.switchMap { studyPlanUC.deleteStudyPlan(it) }

    val showProgress = MutableLiveData<Boolean>()
    /**
     * This works as a reload trigger. Setting any value re-fetches the plan list, and the Boolean
     * itself is not used.
     */
    val progressResult = showProgress.switchMap { studyPlanUC.getStudyPlans() }

    private val errorRequest = MutableLiveData<String>()
    val errorResult = errorRequest.switchMap { studyPlanUC.getOverdueAssets(it) }

    private val refreshRequest = MutableLiveData<Boolean>()
    val refreshResult = refreshRequest.switchMap { studyPlanUC.refreshStudyPlans() }

    /**
     * Builds the MUST, MAY and NICE content groups of [topic] and publishes them to [contentsByTopic].
     */
    fun setContentsByTopic(topic: Topic, mustTitle: String?, mayTitle: String?, niceTitle: String?) {
        // Absent groups are skipped, so an empty list is published when the topic has none. Within
        // each group the items are ordered PYQ, Videos, PQB, and video units are lowercased.
        val contents = arrayListOf<StudyPlanContents>()
        topic.mUST?.let { must ->
            val items = arrayListOf<Contents>()
            must.pYQ?.let { pyq ->
                items.add(Contents(pyq.count.toLong(), "MCQ", "PYQ", pyq.start, pyq.end, isCompleted = pyq.isCompleted))
            }
            must.vIDEO?.let { video ->
                items.add(Contents(video.dur, video.durUnit.lowercase(), "Videos", video.start, video.end, isCompleted = video.isCompleted))
            }
            must.pQB?.let { pqb ->
                items.add(Contents(pqb.count.toLong(), "MCQ", "PQB", pqb.start, pqb.end, isCompleted = pqb.isCompleted))
            }
            contents.add(StudyPlanContents(topic.id, mustTitle, "MUST", items))
        }
        topic.mAY?.let { may ->
            val items = arrayListOf<Contents>()
            may.pYQ?.let { pyq ->
                items.add(Contents(pyq.count.toLong(), "MCQ", "PYQ", pyq.start, pyq.end, isCompleted = pyq.isCompleted))
            }
            may.vIDEO?.let { video ->
                items.add(Contents(video.dur, video.durUnit.lowercase(), "Videos", video.start, video.end, isCompleted = video.isCompleted))
            }
            may.pQB?.let { pqb ->
                items.add(Contents(pqb.count.toLong(), "MCQ", "PQB", pqb.start, pqb.end, isCompleted = pqb.isCompleted))
            }
            contents.add(StudyPlanContents(topic.id, mayTitle, "MAY", items))
        }
        topic.nICE?.let { nice ->
            val items = arrayListOf<Contents>()
            nice.pYQ?.let { pyq ->
                items.add(Contents(pyq.count.toLong(), "MCQ", "PYQ", pyq.start, pyq.end, isCompleted = pyq.isCompleted))
            }
            nice.vIDEO?.let { video ->
                items.add(Contents(video.dur, video.durUnit.lowercase(), "Videos", video.start, video.end, isCompleted = video.isCompleted))
            }
            nice.pQB?.let { pqb ->
                items.add(Contents(pqb.count.toLong(), "MCQ", "PQB", pqb.start, pqb.end, isCompleted = pqb.isCompleted))
            }
            contents.add(StudyPlanContents(topic.id, niceTitle, "NICE", items))
        }
        contentsByTopic.value = contents
    }

    fun onSubChipSelected(id: String) {
        // The selection is cleared to null when no subjects are loaded or none matches the id.
        val aSub = subjectsResponse?.subs?.firstOrNull { it.id == id }
        selectedSubId.value = aSub
    }

    fun makePostSubjectRequest(tabKey: String, studyPlanTabs: List<TabModel>, isAll: Boolean) : StudyPlanResourceRequest {
        val studyPlanTabKeys = arrayListOf<String>()
        val chapterIds = arrayListOf<String>()
        studyPlanTabs.forEach { tab ->
            if (tab.isSelected) studyPlanTabKeys.add(tab.studyPlanKey)
        }
        val subject = selectedSubId.value
        // "ALL" takes the place of individual chapter ids, and chapter selection is ignored.
        if (isAll) {
            chapterIds.add("ALL")
        } else {
            subject?.chapters?.forEach { chapter ->
                if (chapter.isSelected) chapter.id?.let { chapterIds.add(it) }
            }
        }
        // Throws NullPointerException when no subject is selected or the subject id is null.
        return StudyPlanResourceRequest(
            tabKey,
            studyPlanTabKeys,
            chapterIds,
            subject?.id!!,
            null,
            pageSize.value?.take() ?: pageSize.value?.value!!,
        )
    }

}

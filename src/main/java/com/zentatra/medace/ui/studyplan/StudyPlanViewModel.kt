package com.zentatra.medace.ui.studyplan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import livedata.once
import androidx.lifecycle.switchMap
import api.OnceValue
import app.studyplan.StudyPlanRequests
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.studyplan.AddSubjectRequest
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
import com.zentatra.medace.api.studyplan.response.StudyPlanResponse
import com.zentatra.medace.api.studyplan.response.Studyplan
import com.zentatra.medace.api.studyplan.response.Topic
import com.zentatra.medace.api.studyplan.response.VIDEO
import com.zentatra.medace.model.TabModel
import studyplan.StudyPlanDataSource

/**
 * The study planner's view model. One instance is shared by the screens of a planner graph
 * (nav_create_study_plan: choose subjects, chapters, components, start date and hours, preview and
 * save a plan; nav_current_study_plan / nav_study_plan: view a plan and set its topics' dates),
 * or scoped to one screen (the plan list).
 */
class StudyPlanViewModel(
    val studyPlanUC: StudyPlanDataSource
) : BaseViewModel(0) {

    companion object {
        /** Default study hours a day. */
        const val DEFAULT_STUDY_HOURS = 10

        /**
         * Returns the id of the first plan marked selected. Returns an empty string when the list
         * is null, no plan is selected, or the selected plan has no id.
         */
        fun getSelectedStudyPlanId(studyPlans: List<Studyplan>?): String {
            val selected = studyPlans?.firstOrNull { it.isSelected }
            return selected?._id ?: ""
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
                    // (saved or temporary). Saved times take priority over temporary ones.
                    val start = it.startTime ?: it.tempStartTime
                    val end = it.endTime ?: it.tempEndTime
                    if (start != null && end != null) {
                        when (it.title) {
                            "PQB" -> pqb = PQB(it.count.toInt(), end, start, null)
                            "PYQ" -> pyq = PYQ(it.count.toInt(), end, start, null)
                            "Videos" -> video = VIDEO(it.count, it.unit ?: "", end, start, null)
                        }
                    }
                }
                // MUST takes (pqb, pyq, video), while MAY and NICE take (pqb, video, pyq).
                if (it.key == "MUST") must = MUST(pqb, pyq, video)
                if (it.key == "MAY") may = MAY(pqb, video, pyq)
                if (it.key == "NICE") nice = NICE(pqb, video, pyq)
            }

            // The id comes from the first group only. An empty contentList throws
            // IndexOutOfBoundsException.
            return SetDateRequest(contentList[0].id, may, must, nice)
        }
    }

    /** The data source under the name the request helpers use. */
    val repository: StudyPlanDataSource
        get() = studyPlanUC

    // ─── Create flow: subjects and plans ──────────────────────────────────────

    /** Every subject that can be planned, with its chapters (loaded by subjectsRequest). */
    var subjectsList: StudyPlanSubjectsListResponse? = null

    /** The user's plans (drafts, status 0, and active ones, status 1). */
    val studyPlanResponse = MutableLiveData<StudyPlanResponse?>()

    /** The draft plan built from the user's choices, shown by ViewStudyPlanFragment. */
    val planCreatedResponse = MutableLiveData<StudyPlanResponse?>()

    val studyPlanLiveData: MutableLiveData<StudyPlanResponse?>
        get() = planCreatedResponse

    /** The plans after one was saved (shown in the "saved" dialog). */
    val savedStudyPlanResponse = MutableLiveData<StudyPlanResponse?>()

    private val subjectsRequest = MutableLiveData<Boolean>()
    val subjectsResponse: LiveData<Any?> = subjectsRequest.switchMap { StudyPlanRequests.subjects(studyPlanUC) }

    private val resumePlanRequest = MutableLiveData<Boolean>()
    val resumePlanResponse: LiveData<Any?> = resumePlanRequest.switchMap { StudyPlanRequests.currentPlans(studyPlanUC) }

    @JvmField val addSubjectRequest = MutableLiveData<AddSubjectRequest>()
    val addSubjectResponse: LiveData<Any?> = addSubjectRequest.switchMap { StudyPlanRequests.addSubjects(studyPlanUC, it).once() }

    /** The label of the subjects sheet's button ("Add (2)"), updated as subjects are toggled. */
    val buttonText = MutableLiveData<Any?>()

    /** The subject being planned, with its chapters. */
    val selectedSubject = MutableLiveData<Sub?>()

    val selectedSub: MutableLiveData<Sub?>
        get() = selectedSubject

    /** The course of the selected subject, null until one is chosen. */
    val currentSelectedCourseId = MutableLiveData<String?>()

    val allChaptersSelected = MutableLiveData<Boolean>()
    val selectedChapters = MutableLiveData<List<Chapter>?>()

    /** Set to true when the chapter sheet is closed with Done. */
    val chaptersSelected = MutableLiveData<Boolean>()

    val selectedComponents = MutableLiveData<List<TabModel>>()
    val searchQuery = MutableLiveData<String>()
    val isStudyPlanFlowActive = MutableLiveData<Boolean>()

    /** The chosen start date (UTC milliseconds of the day). */
    val startDate = MutableLiveData<Long?>()

    /** Hours a day; emitted once per change so the preview is asked for again. */
    val studyHours = MutableLiveData(OnceValue(DEFAULT_STUDY_HOURS))

    val hoursUpdate: MutableLiveData<OnceValue<Int>>
        get() = studyHours

    private var pendingHours: Int? = null

    /** The preview of what a plan holds (counts of videos, MCQs and notes, and days). */
    val resourceRequest = MutableLiveData<StudyPlanResourceRequest>()
    val createStudyPlanResponse: LiveData<Any?> = resourceRequest.switchMap { StudyPlanRequests.resources(studyPlanUC, it) }

    /** Builds the draft plan (Finish). */
    val studyPlanResourceRequest = MutableLiveData<StudyPlanResourceRequest>()
    val studyPlanResourceResponse: LiveData<Any?> = studyPlanResourceRequest.switchMap { StudyPlanRequests.draft(studyPlanUC, it).once() }

    fun loadSubjects() {
        subjectsRequest.value = true
    }

    fun loadStudyPlans() {
        resumePlanRequest.value = true
    }

    /**
     * Selects the subject of [courseId] (a null or unknown id clears it) and forgets the chapter
     * choice made for the previous one.
     */
    fun selectCourse(courseId: String?) {
        currentSelectedCourseId.value = courseId
        val sub = subjectsList?.subs?.firstOrNull { it.id == courseId }
        sub?.chapters?.forEach { it.isSelected = false }
        selectedSubject.value = sub
        selectedChapters.value = null
        chaptersSelected.value = false
    }

    /** Flips [sub]'s selection in the subjects sheet and updates the button's count. */
    fun toggleSubject(sub: Sub) {
        if (!sub.isSelectable) return
        sub.isSelected = !sub.isSelected
        buttonText.value = subjectsList?.subs?.count { it.isSelected } ?: 0
    }

    /**
     * Copies the chapter sheet's choices ([chapters], edited copies) onto the selected subject's
     * chapters and publishes the chosen ones.
     */
    fun updateChapterSelection(chapters: List<Any?>? = null) {
        val subject = selectedSubject.value ?: return
        chapters?.filterIsInstance<Chapter>()?.forEach { edited ->
            subject.chapters.firstOrNull { it.id == edited.id }?.isSelected = edited.isSelected
        }
        val chosen = subject.chapters.filter { it.isSelected }
        selectedChapters.value = chosen
        chaptersSelected.value = chosen.isNotEmpty()
    }

    fun onDateSelected(millis: Long) {
        startDate.value = millis
    }

    fun onHoursChanged(hours: Int) {
        pendingHours = hours
    }

    /** Publishes the hours picked in the hours sheet (nothing when none was picked). */
    fun persistAndEmitStudyHours() {
        pendingHours?.let { studyHours.value = OnceValue(it) }
    }

    /** The course ids of the plans in [subjects] that are selected, comma separated. */
    fun formatSelectedSubjects(subjects: List<Any?>?): String =
        subjects?.filterIsInstance<Studyplan>()?.filter { it.isSelected }?.joinToString(",") { it.courseId }
            ?: (currentSelectedCourseId.value ?: "")

    fun joinIds(subjects: List<Any?>?): String = formatSelectedSubjects(subjects)

    /**
     * The request for a plan of the selected subject: the chosen components ([tabs], TabModel
     * rows), all chapters ([isAll]) or the chosen ones, the start date and the hours a day.
     */
    fun generateStudyPlanRequest(courseId: String, tabs: List<Any?>, isAll: Boolean): StudyPlanResourceRequest {
        val cats = tabs.filterIsInstance<TabModel>().filter { it.isSelected }.map { it.studyPlanKey }
        val chapters = if (isAll) listOf("ALL")
        else selectedSubject.value?.chapters?.filter { it.isSelected }?.mapNotNull { it.id } ?: emptyList()
        val planId = studyPlanResponse.value?.studyplan?.firstOrNull { it.courseId == courseId }?._id ?: ""
        return StudyPlanResourceRequest(
            planId,
            cats,
            chapters,
            courseId.ifEmpty { selectedSubject.value?.id ?: "" },
            startDate.value,
            studyHours.value?.value ?: DEFAULT_STUDY_HOURS
        )
    }

    fun buildResourceRequest(courseId: String, tabs: List<Any?>, isAll: Boolean): StudyPlanResourceRequest =
        generateStudyPlanRequest(courseId, tabs, isAll)

    // ─── Viewing a plan ───────────────────────────────────────────────────────

    /** The plan shown by ViewCurrentStudyPlanFragment. */
    val selectedStudyPlan = MutableLiveData<Studyplan?>()

    /** The chapter filter; "-1" is the "all chapters" entry. */
    val selectedChapter = MutableLiveData<Chapter?>()
    var hasChapterFilter = false
    var isFilterApplied = false

    /** True while the chapter filter shows one chapter (set with the filter). */
    var isFiltered = false

    /** The shown plan under the name the shared callbacks use. */
    val studyPlan: MutableLiveData<Studyplan?>
        get() = selectedStudyPlan

    val selectedStudyPlanId = MutableLiveData<String>()

    /** Saves (activates) the draft plan with this id. */
    val saveStudyPlanRequest = MutableLiveData<String>()
    val saveStudyPlanResponse: LiveData<Any?> = saveStudyPlanRequest.switchMap { StudyPlanRequests.activate(studyPlanUC, it).once() }

    /** Reloads a plan after its dates changed. */
    val updateRequest = MutableLiveData<String>()
    val updateResponse: LiveData<Any?> = updateRequest.switchMap { StudyPlanRequests.plan(studyPlanUC, it) }

    /** The "all chapters" entry of the chapter filter. */
    fun createAllChapter(title: String): Chapter = Chapter("-1", title, null, null)

    fun createChapter(title: String): Chapter = createAllChapter(title)

    // ─── A topic's contents ───────────────────────────────────────────────────

    /** The MUST, MAY and NICE groups of the topic being edited. */
    val contents = MutableLiveData<List<StudyPlanContents>>()

    val topicsLiveData: LiveData<List<StudyPlanContents>>
        get() = contents

    /** The month and year the date picker starts at. */
    val selectedMonth = MutableLiveData(OnceValue(0))
    val selectedYear = MutableLiveData(0L)

    /** The plan the edited topic belongs to. */
    var contentsPlanId: String = ""

    private val setDateRequest = MutableLiveData<Pair<SetDateRequest, String>>()
    val contentsUpdateState: LiveData<Any?> = setDateRequest.switchMap { StudyPlanRequests.setDate(studyPlanUC, it.first, it.second).once() }

    val errors: LiveData<Any?>
        get() = contentsUpdateState

    /**
     * Builds the MUST, MAY and NICE content groups of [topic] (titled with the given texts) and
     * publishes them to [contents]. Absent groups are skipped; within a group the items are PYQ,
     * Videos, PQB.
     */
    fun loadContents(topic: Topic, mustTitle: String, mayTitle: String, niceTitle: String) {
        contentsPlanId = topic.planId ?: selectedStudyPlan.value?._id ?: planCreatedResponse.value?.studyplan?.firstOrNull()?._id ?: ""
        val groups = arrayListOf<StudyPlanContents>()
        fun group(key: String, title: String, pyq: PYQ?, video: VIDEO?, pqb: PQB?) {
            val items = arrayListOf<Contents>()
            pyq?.let { items.add(Contents(it.count.toLong(), "MCQ", "PYQ", it.start, it.end, isCompleted = it.isCompleted)) }
            video?.let { items.add(Contents(it.dur, it.durUnit.lowercase(), "Videos", it.start, it.end, isCompleted = it.isCompleted)) }
            pqb?.let { items.add(Contents(it.count.toLong(), "MCQ", "PQB", it.start, it.end, isCompleted = it.isCompleted)) }
            groups.add(StudyPlanContents(topic.id, title, key, items))
        }
        topic.mUST?.let { group("MUST", mustTitle, it.pYQ, it.vIDEO, it.pQB) }
        topic.mAY?.let { group("MAY", mayTitle, it.pYQ, it.vIDEO, it.pQB) }
        topic.nICE?.let { group("NICE", niceTitle, it.pYQ, it.vIDEO, it.pQB) }
        contents.value = groups
    }

    /** Sends the edited dates of the topic's contents. */
    fun saveContents() {
        val groups = contents.value ?: return
        if (groups.isEmpty()) return
        setDateRequest.value = Pair(getContentList(groups), contentsPlanId)
    }

    // ─── Plan list ────────────────────────────────────────────────────────────

    /** Setting any value reloads the plan list (progressResult). */
    val showProgress = MutableLiveData<Boolean>()
    val progressResult: LiveData<Any?> = showProgress.switchMap { StudyPlanRequests.currentPlans(studyPlanUC) }

    /** Active plans shown in the list. */
    val studyPlans = MutableLiveData<MutableList<Studyplan>>()

    private val deleteRequest = MutableLiveData<String>()
    val deleteResult: LiveData<Any?> = deleteRequest.switchMap { StudyPlanRequests.delete(studyPlanUC, it).once() }

    val errorResult: LiveData<Any?>
        get() = deleteResult

    /** Changes when a plan's dates change, so the list reloads. */
    val studyPlanDates = MutableLiveData<Any?>()

    fun deleteStudyPlan(id: String) {
        deleteRequest.value = id
    }
}

package com.zentatra.medace.ui.studyplan.overduetask

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import api.OnceValue
import app.overdue.OverdueTaskViewModelAction
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.studyplan.SetDateRequest
import com.zentatra.medace.api.studyplan.contents.StudyPlanOverDueTopicContents
import com.zentatra.medace.api.studyplan.response.OverDueItem
import com.zentatra.medace.api.studyplan.response.PQB
import com.zentatra.medace.api.studyplan.response.PYQ
import com.zentatra.medace.api.studyplan.response.SPOverDue
import com.zentatra.medace.api.studyplan.response.Topic
import com.zentatra.medace.api.studyplan.response.VIDEO
import studyplan.StudyPlanDataSource

/**
 * Overdue study plan tasks: the list (grouped by day) and rescheduling one task. Each screen has
 * its own instance.
 */
class OverdueTaskViewModel(
    private val studyPlanUC: StudyPlanDataSource
) : BaseViewModel(0) {

    /** The data source under the name OverdueTaskViewModelAction uses. */
    val studyPlanUseCase: StudyPlanDataSource
        get() = studyPlanUC

    /** The new start and end of the task being rescheduled. */
    var fromDate: Long? = null
    var toDate: Long? = null

    var startDate: Long?
        get() = fromDate
        set(value) {
            fromDate = value
        }

    var endDate: Long?
        get() = toDate
        set(value) {
            toDate = value
        }

    val refreshEvent = MutableLiveData<Boolean>()

    val refreshTrigger: MutableLiveData<Boolean>
        get() = topicsRequest

    /** Setting any value reloads the overdue tasks (topicsContents: StudyPlanOverDueResponse). */
    val topicsRequest = MutableLiveData<Boolean>()

    @Suppress("UNCHECKED_CAST")
    val topicsContents: LiveData<Any?> =
        topicsRequest.switchMap { OverdueTaskViewModelAction(this, 1).invoke(it) as LiveData<Any?> }

    /** (new dates, plan id): reschedules the task (studyPlan: CreateStudyPlanResponse, once). */
    val studyPlanRequest = MutableLiveData<Pair<SetDateRequest, String>>()

    @Suppress("UNCHECKED_CAST")
    val studyPlan: LiveData<Any?> =
        studyPlanRequest.switchMap { (OverdueTaskViewModelAction(this, 0).invoke(it) as LiveData<Any?>).map { state -> OnceValue(state) } }

    companion object {
        /**
         * The overdue days as list rows: each day with its topics' unfinished items, one row per
         * component (PYQ, Videos, PQB) of each group (MUST, MAY, NICE), titled with the given
         * group names.
         */
        fun toGroups(items: List<OverDueItem>?, mustTitle: String, mayTitle: String, niceTitle: String): List<SPOverDue> =
            items.orEmpty().map { day ->
                SPOverDue(day.date, day.topics.flatMap { topic ->
                    rows(topic, "MUST", mustTitle, topic.mUST?.pYQ, topic.mUST?.vIDEO, topic.mUST?.pQB) +
                        rows(topic, "MAY", mayTitle, topic.mAY?.pYQ, topic.mAY?.vIDEO, topic.mAY?.pQB) +
                        rows(topic, "NICE", niceTitle, topic.nICE?.pYQ, topic.nICE?.vIDEO, topic.nICE?.pQB)
                })
            }.filter { it.topicsContent.isNotEmpty() }

        private fun rows(topic: Topic, key: String, title: String, pyq: PYQ?, video: VIDEO?, pqb: PQB?): List<StudyPlanOverDueTopicContents> {
            val rows = ArrayList<StudyPlanOverDueTopicContents>()
            fun add(type: String, dur: Long, unit: String, count: Long, start: Long, end: Long, id: String?, done: Boolean, overdue: Boolean) {
                if (done) return
                rows.add(
                    StudyPlanOverDueTopicContents(
                        topic.id, topic.title, topic.subj, topic.chapter, topic.type, type, dur, unit,
                        start, end, id, done, overdue, count, unit, title, key, topic.planId
                    )
                )
            }
            pyq?.let { add("PYQ", it.count.toLong(), "MCQ", it.count.toLong(), it.start, it.end, it._id, it.isCompleted, it.isOverdue) }
            video?.let { add("Videos", it.dur, it.durUnit, it.dur, it.start, it.end, it._id, it.isCompleted, it.isOverdue) }
            pqb?.let { add("PQB", it.count.toLong(), "MCQ", it.count.toLong(), it.start, it.end, it._id, it.isCompleted, it.isOverdue) }
            return rows
        }
    }
}

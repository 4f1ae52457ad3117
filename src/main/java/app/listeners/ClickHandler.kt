/*
 * Dispatches a view click to a listener callback, choosing the branch by the integer type given at
 * construction. Most types cast param to a model class and pass it with index to
 * IndexedObjectListener.onItemClick; a few route through a specific handler object or one of its
 * listener fields instead. Types 8 and 9 swap roles, treating listener as the data and param as
 * the callback. The casts run on every click, so a type that doesn't match the supplied objects
 * fails with ClassCastException only when the view is tapped.
 */
package app.listeners

import android.view.View
import com.zentatra.medace.api.home.PlansItem
import com.zentatra.medace.api.home.StudyPlannerItem
import com.zentatra.medace.api.home.Subtopics
import com.zentatra.medace.api.studyplan.Sub
import com.zentatra.medace.api.studyplan.contents.StudyPlanOverDueTopicContents
import com.zentatra.medace.api.studyplan.response.Studyplan
import com.zentatra.medace.api.studyplan.response.Topic
import com.zentatra.medace.api.subjectDetails.Topics
import com.zentatra.medace.api.subscription.getStarted.Feature
import com.zentatra.medace.api.test.TestChapter
import com.zentatra.medace.api.test.testsubjective.QuestionSubjectiveList
import com.zentatra.medace.api.pelviren.list.Option
import com.zentatra.medace.api.pelviren.list.QuestionList
import com.zentatra.medace.api.topicDetails.Detail
import com.zentatra.medace.api.tptopicdetails.TopicSubModel
import com.zentatra.medace.api.tptopicdetails.Video
import com.zentatra.medace.constants.CallBackSupportTimings
import com.zentatra.medace.model.ChipsetModel
import com.zentatra.medace.model.TorvaLinModel
import com.zentatra.medace.model.TorvaLinTopicFilterModel
import com.zentatra.medace.model.StudyPlanFilterModel
import com.zentatra.medace.model.TabModel
import com.zentatra.medace.model.TestSummaryFilterModel
import com.zentatra.medace.model.TopicFilterModel
import com.zentatra.medace.model.UserShortCuts
import com.zentatra.medace.model.ct.CTChaptersModel
import com.zentatra.medace.model.ct.CTSubjectModel
import app.dashboard.ShortcutClickHandler
import app.player.PlaybackSpeedModel
import app.studyplan.adapter.StudyPlanViewHolder
import app.listener.IndexedObjectListener
import app.testlist.SubjectAdapterDelegate
import com.zentatra.medace.app.binding.ViewBindings

/**
 * listener and param are typed Any so one class can serve every row kind; index is forwarded
 * unchanged as the first callback argument.
 */
class ClickHandler(
    val listener: Any,
    val param: Any, val index: Int, val type: Int
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(p0: View?) {
        // Codes 0 to 28 are matched explicitly; any other value, including negatives, falls to the
        // else branch.
        when (type) {
            0 -> {
                // The only branch using ShortcutClickHandler.onShortcutClick. Every other branch goes
                // through IndexedObjectListener.
                param as UserShortCuts
                (listener as ShortcutClickHandler).onShortcutClick(index, param)
            }

            1 -> {
                // The bare cast smart-casts param for the call below and throws before any
                // callback runs if the type code and object disagree.
                param as TorvaLinModel
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            2 -> {
                param as TorvaLinTopicFilterModel
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            3 -> {
                // This Topic is the study-plan response type; branch 14 uses the test Topic with
                // the same simple name, so the two codes are not interchangeable.
                param as Topic
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            4 -> {
                param as TabModel
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            5 -> {
                param as StudyPlanOverDueTopicContents
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            6 -> {
                param as Studyplan
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            7 -> {
                // Same model type as type 6, but the click goes to the view holder's
                // deleteListener rather than a listener passed directly, so types 6 and 7 differ
                // only in which callback receives the Studyplan.
                param as Studyplan
                (listener as StudyPlanViewHolder).deleteListener.onItemClick(
                    index,
                    param
                )
            }

            // In this case the data comes first and the click listener second
            8 -> {
                listener as Sub
                // Clicks on a Sub whose isSelectable is false are dropped without calling any
                // listener.
                if (listener.isSelectable) {
                    (param as IndexedObjectListener).onItemClick(
                        index,
                        listener
                    )
                }
            }

            // In this case the data comes first and the click listener second
            9 -> {
                listener as StudyPlanFilterModel
                // The model is marked selected before the callback runs, so the listener already
                // sees isSelected true; nothing here clears the flag on other items.
                listener.isSelected = true
                (param as IndexedObjectListener).onItemClick(
                    index,
                    listener
                )
            }

            10 -> {
                param as CallBackSupportTimings
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            11 -> {
                param as Feature
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            12 -> {
                param as ChipsetModel
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            13 -> {
                param as TestChapter
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            14 -> {
                param as com.zentatra.medace.api.test.Topic
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            15 -> {
                param as CTChaptersModel
                // The shared ViewBindings.onClickEnabled flag is checked after the cast: when it
                // is true the click returns early and no listener is called, so a param that isn't
                // a CTChaptersModel still throws while clicks are suppressed.
                if (ViewBindings.onClickEnabled) {
                    return
                }
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            16 -> {
                // Routed through the delegate's allTopicClickListener field, so listener must be
                // the SubjectAdapterDelegate itself, not the listener it holds.
                param as CTSubjectModel
                (listener as SubjectAdapterDelegate).allTopicClickListener.onItemClick(
                    index,
                    param
                )
            }

            17 -> {
                // For example, ClickHandler(l, q, 2, 17) calls l.onItemClick(2, q) once q is
                // confirmed to be a QuestionList.
                param as QuestionList
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            18 -> {
                param as Option
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            19 -> {
                param as QuestionSubjectiveList
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            20 -> {
                param as TestSummaryFilterModel
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            21 -> {
                param as Detail
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            22 -> {
                param as Video
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            23 -> {
                param as Subtopics
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            24 -> {
                param as TopicSubModel
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            25 -> {
                param as TopicFilterModel
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            26 -> {
                param as Topics
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            27 -> {
                param as PlansItem
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            28 -> {
                // Branches 23 through 28 follow the plain pattern; only the param type being
                // checked differs.
                param as StudyPlannerItem
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }

            else -> {
                // Any code above 28 lands here, so an unknown type with a param that isn't a
                // PlaybackSpeedModel throws ClassCastException.
                param as PlaybackSpeedModel
                (listener as IndexedObjectListener).onItemClick(
                    index,
                    param
                )
            }
        }
    }
}

/*
 * Handles item clicks from the subject details lists, with type choosing which list the clicks
 * come from. For type 0, the payload is a TopicFilterModel: it is stored in the fragment's view
 * model, and the topic list is recomputed together with the currently selected chapter. For any
 * other type, the payload is a Chapters item and index selects one of its topics. A locked chapter
 * opens an upgrade prompt, while an unlocked one logs an analytics event and navigates to that
 * topic's details.
 */
package app.prinovex

import app.dashboard.TpDashboardAction
import com.zentatra.medace.R
import com.zentatra.medace.api.subjectDetails.Chapters
import com.zentatra.medace.model.TopicFilterModel
import com.zentatra.medace.ui.prinovex.TPSubjectDetailsFragment
import dialog.showConfirmDialog
import app.listener.IndexedObjectListener
import utils.safeNavigate
import utils.toSafeString

// [type] 0 handles topic filter clicks; any other value handles chapter topic clicks.
class SubjectDetailsClickListener(
    val fragment: TPSubjectDetailsFragment,
    val type: Int
) : IndexedObjectListener {

    override fun onItemClick(index: Int, payload: Any?) {
        when (type) {
            0 -> {
                val filter = payload as TopicFilterModel
                with(fragment.subjectViewModel) {
                    selectedTopicFilter = filter
                    // Filtering always starts from the full chaptersLiveData list, so switching
                    // filters never narrows an already filtered result.
                    topicsLiveData.value = filterChapters(selectedChapter, filter, chaptersLiveData.value)
                }
                // Every filter row is rebound, because the adapter is not told which rows changed.
                fragment.contentFilterListAdapter.notifyDataSetChanged()
            }
            else -> with(fragment) {
                val chapterModel = payload as Chapters
                // Only an explicit true counts as locked; a null isLock falls through to
                // navigation.
                if (chapterModel.isLock == true) {
                    // The positive button runs TpDashboardAction with argument 1, and the negative
                    // button does nothing.
                    requireContext().showConfirmDialog(
                        getString(R.string.upgrade_now),
                        getString(R.string.cancel),
                        getString(R.string.this_content_is_available_only_for_pro_users),
                        { TpDashboardAction(this, 1).invoke() },
                        {}
                    )
                } else {
                    // index is a position inside this chapter's topics list; an out-of-range index
                    // throws IndexOutOfBoundsException.
                    val topicModel = chapterModel.topics[index]
                    val paramMap = HashMap<String, String>().apply {
                        put("subject_title", args.subjectModel.title)
                        put("topic_title", topicModel.title)
                        put("chapter_title", chapterModel.title)
                    }
                    // The event carries the subject, topic and chapter titles under fixed keys.
                    trackEvent("tp_sub_details_topic_card_tapped", paramMap)
                    val direction = TopicDetailsDirection(
                        topicModel.title,
                        topicModel.blockId.toSafeString(),
                        args.subjectModel.title,
                        chapterModel.title
                    )
                    safeNavigate(direction)
                }
            }
        }
    }
}

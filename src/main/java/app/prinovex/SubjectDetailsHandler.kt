/*
 * Receives the result of the subject details request through ErrorHandlingCallback, which is
 * created with the fragment. Type 0 only passes the data to the base class. Other types cast the
 * data to SubjectDetailsResponse, pass it to the base class, and then fill the fragment: the
 * description text, four summary rows, the topic filter options and the chapter and topic lists.
 * Finally, they load the subject video and show the header and list. A null response reaches only
 * the base class and leaves the screen untouched.
 */
package app.prinovex

import com.zentatra.medace.ui.prinovex.headerBinding
import api.ErrorHandlingCallback
import com.zentatra.medace.R
import com.zentatra.medace.api.subjectDetails.SubjectDetailsResponse
import com.zentatra.medace.model.SubjectDetailsItem
import com.zentatra.medace.model.TopicFilterModel
import com.zentatra.medace.ui.prinovex.TPSubjectDetailsFragment
import constants.FilterStatus
import utils.formatCount
import utils.setFormattedText

// [type] 0 only forwards the result; any other value fills the subject details screen.
class SubjectDetailsHandler(
    val fragment: TPSubjectDetailsFragment,
    val type: Int
) : ErrorHandlingCallback<Any?>(null, fragment) {

    override fun onSuccess(data: Any?) {
        when (type) {
            0 -> super.onSuccess(data)
            else -> {
                // The nullable cast lets null data through without throwing; a non-null value of
                // another type throws ClassCastException.
                val response = data as SubjectDetailsResponse?
                super.onSuccess(response)
                response?.let { subjectDetail ->
                    with(fragment) {
                        headerBinding.apply {
                            tvDesc.setFormattedText(subjectDetail.desc, 2, true, null)
                            // The video row picks hours when vidUnit is exactly "HR" and minutes
                            // otherwise, and vid selects the plural form while its formatted value
                            // fills the text. For example, vid 1 with "HR" uses the singular hours
                            // form, and vid 45 with any other unit uses the minutes form.
                            subjectViewModel.chapterFilterLiveData.value = mutableListOf(
                                SubjectDetailsItem(
                                    R.drawable.ic_play_study_video,
                                    requireContext().getString(
                                        R.string.total_video,
                                        requireContext().resources.getQuantityString(
                                            if (subjectDetail.metadata.vidUnit == "HR") R.plurals.hours
                                            else R.plurals.minutes, subjectDetail.metadata.vid,
                                            subjectDetail.metadata.vid.formatCount()
                                        )
                                    )
                                ),
                                SubjectDetailsItem(
                                    R.drawable.ic_note_bg,
                                    requireContext().getString(R.string.total_notes, subjectDetail.metadata.notes)
                                ),
                                SubjectDetailsItem(
                                    R.drawable.ic_mcqs,
                                    requireContext().getString(R.string.pre_qb_mcq, subjectDetail.metadata.pre)
                                ),
                                SubjectDetailsItem(
                                    R.drawable.ic_mcqs,
                                    requireContext().getString(R.string.post_qb_mcq, subjectDetail.metadata.post)
                                )
                            )
                            // All starts as the selected filter, and the other entries follow in a
                            // fixed order with the integers 0, 2 and 3.
                            subjectViewModel.topicFilterLiveData.value = mutableListOf(
                                TopicFilterModel("All", FilterStatus.ALL, 5, true),
                                TopicFilterModel("Yet to Start", FilterStatus.NOT_STARTED, 0),
                                TopicFilterModel("Paused", FilterStatus.PAUSED, 2),
                                TopicFilterModel("Completed", FilterStatus.COMPLETED, 3)
                            ).apply {
                                // The "Free" filter is only offered when some chapters are locked
                                if (subjectDetail.chapters.any { it.isLock == true }) {
                                    // Inserting at index 1 places Free right after All, giving
                                    // five filters when any chapter is locked and four otherwise.
                                    add(1, TopicFilterModel("Free", FilterStatus.FREE, 4))
                                }
                            }
                            subjectViewModel.apply {
                                chaptersLiveData.value = subjectDetail.chapters
                                // Topics start as the whole chapter list, with no chapter or
                                // status filter applied.
                                topicsLiveData.value = chaptersLiveData.value
                            }
                            // The video is looked up by the response's vidId and bound to the
                            // hosting activity.
                            videoView.loadVideoById(subjectDetail.vidId, requireActivity(), false)
                            // This runs last, after every LiveData value and the video have been
                            // set.
                            showHeaderAndList()
                        }
                    }
                }
            }
        }
    }
}

/*
 * Applies the answers to the topic details screen's two requests to its fragment, and
 * callbackIndex chooses which answer: 0 for the topic details, any other value for the study item
 * status. A good details answer tags units with their subsection names and prepends an "All"
 * subsection to the resource center. It then fills the adapter, opens the selected section and
 * posts a status request. A status answer is matched by id to the units already in the adapter, so
 * it does nothing until a details answer has filled it.
 */
package app.topic

import com.zentatra.medace.api.topicDetails.Detail
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.topicDetails.MedAceUnit
import com.zentatra.medace.api.topicDetails.StudyItemStatusRequest
import com.zentatra.medace.api.topicDetails.Subsection
import com.zentatra.medace.api.topicDetails.TopicDetailsResponse
import com.zentatra.medace.api.topicDetails.TopicStudyItemStatusResponse
import com.zentatra.medace.ui.topic.TopicDetailsFragment
import api.ErrorHandlingCallback
import kotlinx.coroutines.launch

class TopicDetailsResponseHandler(val fragment: TopicDetailsFragment, val callbackIndex: Int) : ErrorHandlingCallback<Any>(null, fragment) {

    /**
     * Both branches pass the error up and then show it on the fragment; a data value of another
     * type would throw ClassCastException at the cast.
     */
    override fun onError(error: ServerError?, data: Any?, code: Int?, throwable: Throwable?) {
        when (callbackIndex) {
            0 -> {
                super.onError(error, data as TopicDetailsResponse?, code, throwable)
                fragment.showError(error, throwable?.message)
            }

            else -> {
                super.onError(error, data as TopicStudyItemStatusResponse?, code, throwable)
                fragment.showError(error, throwable?.message)
            }
        }
    }

    override fun onSuccess(response: Any?) {
        when (callbackIndex) {
            0 -> {
                val topicsResponse = response as TopicDetailsResponse?
                super.onSuccess(topicsResponse)
                // A null answer or a null detail list falls through to the toast at the end.
                if (topicsResponse?.detail != null) {
                    val resourceCenterUnits = mutableListOf<MedAceUnit>()

                    // Each unit is changed in place to carry its subsection's name. Units from
                    // every subsection of the resource center are also gathered for the "All"
                    // entry.
                    topicsResponse.detail.forEachIndexed { unitIndex, detail ->
                        detail.subsection.forEach { subsection ->
                            subsection.unit.map { unit ->
                                unit.subSectionName = subsection.name
                                unit
                            }
                            if (detail.name == "Resource Center") {
                                resourceCenterUnits.addAll(subsection.unit)
                            }
                        }
                    }

                    // The resource center gets an extra leading "All" subsection holding every unit
                    val resourceDetail = topicsResponse.detail.find { it.name == "Resource Center" }
                    // The gathered units are sorted by id, so ids 7, 2, 5 appear as 2, 5, 7.
                    // The answer's list is an ArrayList (Gson), so it takes the extra entry.
                    (resourceDetail?.subsection as? MutableList<Subsection>)?.add(
                        0,
                        Subsection(
                            fragment.requireActivity().resources.getString(R.string.all),
                            fragment.requireActivity().resources.getString(R.string.all),
                            resourceCenterUnits.sortedWith(compareBy { it.id })
                        )
                    )

                    val adapter = fragment.detailsAdapter
                    if (adapter != null) {
                        // The section at the fragment's selectedPosition is marked selected; that
                        // position must be a valid index into the list, or this line and the later
                        // one throw.
                        val list = topicsResponse.detail.apply {
                            this[fragment.selectedPosition].isSelected = true
                        }
                        adapter.submitList(list)
                    }
                    fragment.setToolbarTitle(topicsResponse.name, "")

                    // When Overview is the selected section, the child graph restarts at the
                    // chapter overview. Its arguments are the first unit of Overview's first
                    // subsection plus the subject, topic and program type from this screen's
                    // arguments, so Overview needs at least one subsection with one unit.
                    // Otherwise the selected section is opened as if tapped.
                    val overviewIndex = topicsResponse.detail.indexOfFirst { it.name == "Overview" }
                    if (overviewIndex != -1 && overviewIndex == fragment.selectedPosition) {
                        fragment.navGraph?.setStartDestination(R.id.chapterOverviewFragment)
                        val args = Bundle().apply {
                            putParcelable("unit", topicsResponse.detail[overviewIndex].subsection[0].unit[0])
                            putString("subject", fragment.getNavArgs().subjectTitle)
                            putString("topic", fragment.getNavArgs().Subtopics.name)
                            putString("programType", fragment.getNavArgs().programType)
                        }
                        fragment.navGraph?.let {
                            fragment.navController?.setGraph(it, args)
                        }
                    } else {
                        fragment.handleItemClick(topicsResponse.detail[fragment.selectedPosition], fragment.selectedPosition)
                    }

                    // Only sections named Study, Resource Center or CYU send their seqId. For
                    // example, sections Overview, Study and CYU give two ids. With none present,
                    // no status request is posted.
                    val seqIds = topicsResponse.detail.filter { it.name == "Study" || it.name == "Resource Center" || it.name == "CYU" }.map { it.seqId }.toMutableList()
                    if (seqIds.isNotEmpty()) {
                        val viewModel = fragment.viewModel
                        val requestModel = StudyItemStatusRequest(seqIds)
                        viewModel.viewModelScope.launch {
                            viewModel.studyStatusRequest.value = requestModel
                        }
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                val topicDetail = response as TopicStudyItemStatusResponse?
                super.onSuccess(topicDetail)
                if (topicDetail != null) {
                    // A status answer that comes while the adapter is still empty is dropped.
                    if (fragment.detailsAdapter?.currentList?.isNotEmpty() == true) {
                        fragment.detailsAdapter?.let { detailsAdapter ->
                            fragment.viewModel.let {
                                // Only the Detail entries of the current list are updated and
                                // submitted back.
                                val detailsList = detailsAdapter.currentList.filterIsInstance<Detail>()
                                val unitStatus = topicDetail.topicsBlockStatus
                                // Attach the matching block status to every unit of every subsection
                                for (detailIndex in 0..(detailsList?.size?.minus(1) ?: 0)) {
                                    val detail = detailsList?.get(detailIndex)
                                    for (subConIndex in 0..(detail?.subsection?.size?.minus(1) ?: 0)) {
                                        for (subCon in detailsList?.get(detailIndex)?.subsection?.get(subConIndex)?.unit.orEmpty()) {
                                            // Each unit gets the first block status with its own
                                            // id, or null when none matches, which clears any
                                            // status set earlier.
                                            subCon.topicsBlockStatus = unitStatus.firstOrNull { it.id == subCon.id }
                                        }
                                    }
                                }
                                detailsAdapter.submitList(detailsList)
                            }
                        }
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}

/*
 * Builds the LiveData for the two requests of the topic details view model, and index chooses
 * which. Index 0 takes a topic id string and fetches the topic details; any other index takes a
 * StudyItemStatusRequest and fetches study item status. Both read the headers when invoked and
 * wrap the data source call in apiFlow, tagged with its ApiCallOptions value.
 */
package app.topic

import api.ApiCallOptions
import com.zentatra.medace.api.topicDetails.StudyItemStatusRequest
import com.zentatra.medace.ui.topic.TopicDetailsViewModel
import flows.apiFlow
import livedata.asResourceLiveData

class TopicDetailsViewModelCallback(val viewModel: TopicDetailsViewModel, val index: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                // The argument's type must match the index, or this cast throws.
                val topicId = p1 as String
                val repository = viewModel.repository
                val headers = repository.headerProvider.getHeaders()
                val dataSource = repository.dataSource
                return asResourceLiveData(apiFlow { dataSource.getTopicDetails(headers, topicId) }, ApiCallOptions.TOPIC_DETAILS)
            }

            else -> {
                val studyStatusRequestModel = p1 as StudyItemStatusRequest
                val repository = viewModel.repository
                val headers = repository.headerProvider.getHeaders()
                val dataSource = repository.dataSource
                return asResourceLiveData(apiFlow { dataSource.getStudyItemStatus(headers, studyStatusRequestModel) }, ApiCallOptions.STUDY_ITEM_STATUS)
            }
        }
    }
}

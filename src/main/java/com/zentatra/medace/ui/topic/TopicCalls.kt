package com.zentatra.medace.ui.topic

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import api.OnceValue
import app.data.live.RepoLiveDataLoader
import com.zentatra.medace.api.topicDetails.StudyItemStatusRequest
import com.zentatra.medace.api.topicDetails.TopicDetailsResponse
import course.topicDetails
import course.topicStudyStatus
import data.resource.Resource
import network.FlowBuilder

// The BS topic screen's calls on the course loader, each a one-time Resource per answer.

/** GET med-orch/api/v1/topic?id= : the topic's sections (Overview, Study, Resource Center, CYU). */
@Suppress("UNCHECKED_CAST")
fun RepoLiveDataLoader.getSubtopicDetails(topicId: String): LiveData<OnceValue<Resource<TopicDetailsResponse>>> {
    val headers = headersProvider.getJsonHeaders()
    return FlowBuilder.build { topicDetails(repository, headers, topicId) }.asLiveData()
        .map { OnceValue(it as Resource<TopicDetailsResponse>) }
}

/** POST med-orch/api/v1/topics_completion_status : the study state of the topic's units. */
fun RepoLiveDataLoader.getSections(request: StudyItemStatusRequest): LiveData<OnceValue<Resource<Any?>>> {
    val headers = headersProvider.getJsonHeaders()
    return FlowBuilder.build { topicStudyStatus(repository, headers, request) }.asLiveData()
        .map { OnceValue(it) }
}

/** The topic calls with their headers, as TopicDetailsViewModelCallback reaches them. */
class TopicRepository(private val loader: RepoLiveDataLoader) {
    val headerProvider = TopicHeaders(loader)
    val dataSource = TopicDataSource(loader)
}

class TopicHeaders(private val loader: RepoLiveDataLoader) {
    fun getHeaders(): Map<String, String> = loader.headersProvider.getJsonHeaders()
}

class TopicDataSource(private val loader: RepoLiveDataLoader) {
    suspend fun getTopicDetails(headers: Map<String, String>, topicId: String) =
        topicDetails(loader.repository, headers, topicId)

    suspend fun getStudyItemStatus(headers: Map<String, String>, request: StudyItemStatusRequest) =
        topicStudyStatus(loader.repository, headers, request)
}

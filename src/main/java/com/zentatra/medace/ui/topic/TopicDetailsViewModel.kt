/*
 * Holds the topic screens' shared state and the LiveData pipelines that turn a topic id or a
 * status request into courseUC calls. Setting detailsSource or sectionsSource feeds the matching
 * factory-built LiveData that the fragments observe. The remaining LiveData carry one-off
 * navigation requests and refresh signals between the fragments sharing this instance.
 */
package com.zentatra.medace.ui.topic

import com.zentatra.medace.api.topicDetails.StudyItemStatusRequest
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.OnceValue
import app.data.live.RepoLiveDataLoader
import app.livedata.factory
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.topicDetails.TopicDetailsResponse
import com.zentatra.medace.model.WebViewRequestModel
import dagger.hilt.android.lifecycle.HiltViewModel
import data.resource.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TopicDetailsViewModel @Inject constructor(
    private val courseUC: RepoLiveDataLoader,
) : BaseViewModel() {
    /**
     * Set by TopicDetailsFragment from its nav args and read for the resource centre's analytics.
     */
    var subjectTitle: String? = ""
    var chapterTitle: String? = ""

    /** The topic calls, as the index-based callback reaches them. */
    val repository = TopicRepository(courseUC)

    val detailsSource = MutableLiveData<String>()
    val details: MediatorLiveData<OnceValue<Resource<TopicDetailsResponse>>> = detailsSource.factory {
        courseUC.getSubtopicDetails(it)
    }

    /**
     * studyStatusRequest below is this same object under another name.
     */
    val sectionsSource = MutableLiveData<StudyItemStatusRequest>()

    /** The units whose study state is asked (the Study, Resource Center and CYU sections). */
    val studyStatusRequest: MutableLiveData<StudyItemStatusRequest>
        get() = sectionsSource
    val sections = sectionsSource.factory {
        courseUC.getSections(it)
    }

    val webViewRequest = MutableLiveData<OnceValue<WebViewRequestModel>>()
    val resourceCentreUpdate = MutableLiveData<Any>()
    val overviewUpdate = MutableLiveData<Any>()

    /**
     * Each call sets detailsSource again, even for the same id, which is how the fragment
     * refetches after a web view result. viewModelScope runs on the main thread, so the value can
     * be set directly.
     */
    fun getTopicDetails(topicId: String) {
        viewModelScope.launch {
            detailsSource.value = topicId
        }
    }
}

/*
 * Handles the topic details screen's web view events, and index chooses the role. Indexes 0 and 1
 * pass a one-time value to onWebViewResult: 0 opens the web view with a request, and 1 navigates
 * back when the value is true. Any other index wraps a WebViewRequestModel in a OnceValue and
 * stores it in the view model's webViewRequest.
 */
package app.topic

import com.zentatra.medace.api.topicDetails.TopicDetailsResponse
import com.zentatra.medace.model.WebViewRequestModel
import com.zentatra.medace.ui.topic.TopicDetailsFragment
import api.OnceValue
import extensions.navigateBack
import data.resource.Resource
import androidx.navigation.fragment.NavHostFragment

class TopicDetailsWebViewCallback(val fragment: TopicDetailsFragment, val index: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                onWebViewResult(p1 as OnceValue<*>?)
            }

            1 -> {
                onWebViewResult(p1 as OnceValue<*>?)
            }

            else -> {
                val data = p1 as WebViewRequestModel
                fragment.viewModel.webViewRequest.value = OnceValue(data)
            }
        }
    }

    fun onWebViewResult(f: OnceValue<*>?) {
        when (index) {
            0 -> {
                if (f != null) {
                    val customTabAction = f.take() as WebViewRequestModel?
                    if (customTabAction != null) {
                        val navController = NavHostFragment.findNavController(fragment)
                        // The course id is copied from the latest topic details answer. If none
                        // has loaded yet, it is set to null before navigating.
                        val dataLiveData = fragment.viewModel.details.value as OnceValue<*>?
                        val dataLiveResponse = dataLiveData?.value as Resource<*>?
                        val dataLiveLiveResponse = dataLiveResponse?.data as TopicDetailsResponse?

                        customTabAction.courseId = dataLiveLiveResponse?.courseId
                        navController.navigate(ActionTopicDetailsToWebview(customTabAction))
                    }
                }
            }

            else -> {
                if (f != null) {
                    // Only an explicit true navigates back; false or null leaves the screen as it
                    // is.
                    val invalidate = f.take() as Boolean?
                    if (invalidate != null && invalidate) {
                        fragment.navigateBack()
                    }
                }
            }
        }
    }
}

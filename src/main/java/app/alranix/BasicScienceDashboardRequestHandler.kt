/*
 * Acts as a function that turns one request object into a LiveData, choosing the backend call by
 * the requestType fixed at construction. Each branch takes the view model's repository, builds
 * fresh request parameters, wraps a call object in a flow and adapts it to LiveData with a
 * matching result mapper. Types 0 to 4 each expect a specific argument type and fail with a
 * ClassCastException on any other. Any other requestType falls through to fetchViewAll, which,
 * since the type is not 3, returns the webinars call.
 */
package app.alranix

import androidx.lifecycle.LiveData
import app.coroutines.LiveDataAdapters
import app.flow.FlowBuilder
import app.home.CourseStatusCall
import app.home.HomeCall
import app.home.HomeResumeCall
import app.home.LiveTutorViewAllCall
import app.home.WebinarsCall
import app.mappers.ResultMappers
import com.zentatra.medace.api.course.CourseStatusRequest
import com.zentatra.medace.api.home.HomeResumeRequest
import com.zentatra.medace.api.home.ViewAllRequest
import com.zentatra.medace.ui.alranix.BasicScienceDashboardViewModel

class BasicScienceDashboardRequestHandler(
    private val viewModel: BasicScienceDashboardViewModel,
    private val requestType: Int
) : Function1<Any, LiveData<Any>> {
  override fun invoke(p0: Any): LiveData<Any> {
    when(requestType){
      0 -> {
        val request = p0 as CourseStatusRequest
        val repository = viewModel.repository
        val params = repository.paramsProvider.buildParams()
        val remoteSource = repository.remoteSource
        // Parameters are rebuilt on every invocation rather than cached.
        return LiveDataAdapters.fromFlow(FlowBuilder.build(CourseStatusCall(remoteSource, params, request, null)), ResultMappers.courseStatus)
      }
      1 -> {
        // the page index is not part of the request
        p0 as Int
        val repository = viewModel.repository
        val params = repository.paramsProvider.buildParams()
        val remoteSource = repository.remoteSource
        return LiveDataAdapters.fromFlow(FlowBuilder.build(HomeCall(remoteSource, params, null)), ResultMappers.homeDashboard)
      }
      2 -> {
        // A when with only an else branch acts as a checked cast; p0 is then smart-cast for the
        // call below.
        when(p0 as HomeResumeRequest){
          else -> {
            val repository = viewModel.repository
            val params = repository.paramsProvider.buildParams()
            val remoteSource = repository.remoteSource
            return LiveDataAdapters.fromFlow(FlowBuilder.build(HomeResumeCall(remoteSource, params, p0, null)), ResultMappers.resumeLearning)
          }
        }
      }
      3 -> {
        when(p0 as ViewAllRequest){
          else -> {
            return fetchViewAll(p0)
          }
        }
      }
      4 -> {
        when(p0 as String){
          else -> {
            // The subscription LiveData is returned as is, without a mapper; its element type is
            // hidden by the unchecked cast.
            @Suppress("UNCHECKED_CAST")
            return viewModel.subscriptionRepository.fetchSubscriptions() as LiveData<Any>
          }
        }
      }
    }
    // Reached only when requestType is outside 0 to 4; the argument must then be a ViewAllRequest.
    when(p0 as ViewAllRequest){
      else -> {
        return fetchViewAll(p0)
      }
    }
  }
  private fun fetchViewAll(p0: ViewAllRequest): LiveData<Any> {
      // Example: requestType 3 builds a LiveTutorViewAllCall, while requestType 7 arrives from the
      // fall-through above and builds a WebinarsCall.
      when(requestType){
          3 -> {
              val repository = viewModel.repository
              val params = repository.paramsProvider.buildParams()
              val remoteSource = repository.remoteSource
              return LiveDataAdapters.fromFlow(FlowBuilder.build(LiveTutorViewAllCall(remoteSource, params, p0, null)), ResultMappers.liveTutorLectures)
          }
          else -> {
              val repository = viewModel.repository
              val params = repository.paramsProvider.buildParams()
              val remoteSource = repository.remoteSource
              return LiveDataAdapters.fromFlow(FlowBuilder.build(WebinarsCall(remoteSource, params, p0, null)), ResultMappers.webinars)
          }
      }
  }
}

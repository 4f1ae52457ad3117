/*
 * Stands in for the meeting SDK's result-event helpers (us.zoom.proguard, not served): ResultState
 * (a request's state and, on failure, its error code) and the top-level functions postStart and
 * postResult that post it, once, to a LiveData of events.
 */
package us.zoom.proguard

import androidx.lifecycle.MutableLiveData
import com.belrozo.videobox.repository.other.Status

/** A request's state: running, done, or failed with an error code. */
data class ResultState(val status: Status, val errorCode: String? = null)

/** The request started. */
fun MutableLiveData<Event<ResultState>>.postStart() = postValue(Event(ResultState(Status.LOADING)))

/** The request succeeded. */
fun MutableLiveData<Event<ResultState>>.postResult() = postValue(Event(ResultState(Status.SUCCESS)))

/** The request failed with that error code. */
fun MutableLiveData<Event<ResultState>>.postResult(errorCode: String) = postValue(Event(ResultState(Status.ERROR, errorCode)))

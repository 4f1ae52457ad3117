package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import api.ApiCallOptions
import kotlinx.coroutines.flow.Flow

/**
 * A topic call's Resource flow as LiveData; [option] names the call, the Resources pass unchanged.
 */
@Suppress("UNUSED_PARAMETER")
fun asResourceLiveData(flow: Flow<*>, option: ApiCallOptions): LiveData<*> = flow.asLiveData()

/**
 * A call's Resource flow as LiveData, each value passed through [mapper] first.
 */
fun toResultLiveData(flow: Flow<*>, mapper: suspend (Any?) -> Any?): LiveData<Any?> =
    LiveDataTransformations.map(flow, mapper)

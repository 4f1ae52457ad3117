package network.continuation

import com.zentatra.medace.api.ApiSuccessResponse
import kotlin.coroutines.Continuation

/**
 * The processResponse step of a network-bound resource: a successful response becomes its body.
 * Never suspends.
 */
class ResponseBodyMapper(continuation: Continuation<*>?) : suspend (ApiSuccessResponse<Any?>) -> Any? {
    override suspend operator fun invoke(response: ApiSuccessResponse<Any?>): Any? = response.body
}

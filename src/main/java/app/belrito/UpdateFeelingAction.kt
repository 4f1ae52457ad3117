package app.belrito

import com.zentatra.medace.api.belrito.TpFeelingRequest
import kotlin.coroutines.Continuation

/**
 * Sends likes of posts of the updates feed (POST dashboard/api/v1/posts/feeling).
 */
class UpdateFeelingAction(
    private val api: BelriToServiceHolder,
    private val headers: Map<String, Any>,
    private val feelings: List<*>
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(api: BelriToServiceHolder, headers: Map<String, Any>, feelings: List<*>, continuation: Continuation<*>?) : this(api, headers, feelings)

    override suspend operator fun invoke() = api.service.updateFeeling(headers, feelings.filterIsInstance<TpFeelingRequest>())
}

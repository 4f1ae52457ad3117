package app.api.client

import kotlin.coroutines.Continuation

import okhttp3.MultipartBody

/**
 * Uploads an answer image, encoded as a multipart body part.
 */
class AnswerImageUploader(
    private val holder: McqServiceHolder,
    private val params: Map<String, String>,
    private val part: MultipartBody.Part
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(holder: McqServiceHolder, params: Map<String, String>, part: MultipartBody.Part, continuation: Continuation<*>?) : this(holder, params, part)

    /**
     * Each call sends the part given at construction with these params.
     */
    override suspend operator fun invoke() = upload()

    suspend fun upload() = holder.service.uploadAnswerImage(params, part)
}

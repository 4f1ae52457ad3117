package app.api.client

import okhttp3.MultipartBody

/**
 * Uploads an answer image, encoded as a multipart body part.
 */
class AnswerImageUploader(
    private val holder: McqServiceHolder,
    private val params: Map<String, String>,
    private val part: MultipartBody.Part
) {
    /**
     * Each call sends the part given at construction with these params.
     */
    suspend fun upload() = holder.service.uploadAnswerImage(params, part)
}

/*
 * Bundles the multipart parts of one note upload; files defaults to empty.
 */
package com.zentatra.medace.api.notes

import okhttp3.MultipartBody

data class NotesRequest (
    var mcq_id: MultipartBody.Part,
    var notes: MultipartBody.Part,
    var type: MultipartBody.Part,
    var files: List<MultipartBody.Part>? = emptyList()
)

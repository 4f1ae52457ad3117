package com.zentatra.medace.api.bookmark

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both ids are non-null and, unlike the request, have no defaults.
 */
data class CreateBookmarkResponse(
    @c_2(value = "bmk_id")
    val bmkId: String,
    @c_2(value = "id")
    val id: String
)

/*
 * Carries an optional code list, which Gson's default output omits when null.
 */
package com.zentatra.medace.api.peltetix.basicscience

import com.google.gson.annotations.SerializedName as JsonName

data class BookMarkCountListRequest(
    @JsonName("code")
    val code: List<String>? = null
)

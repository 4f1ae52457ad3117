/*
 * Gson envelope for a search response, holding the hit list under result.
 */
package com.zentatra.medace.api.search

import com.google.gson.annotations.SerializedName

data class BSSearchResultsResponse(
    @SerializedName("result")
    val result: List<BSResult>
)

/*
 * Search response wrapper holding hits parsed from the "result" key.
 */
package com.zentatra.medace.api.search

import com.google.gson.annotations.SerializedName

data class TpSearchResultsResponse(
    @SerializedName("result")
    val result: List<TpSearchResult>
)

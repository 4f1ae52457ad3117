/*
 * Suggestion response holding plain strings from the JSON "suggests" array.
 */
package com.zentatra.medace.api.search

import com.google.gson.annotations.SerializedName

data class TpSearchSuggestionResponse(
    @SerializedName("suggests")
    val suggests: List<String>
)

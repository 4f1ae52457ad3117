/*
 * Gson response that pairs the State list under state_list with a country_code string.
 */
package com.zentatra.medace.api.login.states

import com.google.gson.annotations.SerializedName

data class StateListResponse(
    @field:SerializedName("state_list")
    var stateList: List<State>,

    @field:SerializedName("country_code")
    var countryCode: String
)

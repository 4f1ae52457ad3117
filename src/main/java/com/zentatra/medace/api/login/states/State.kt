/*
 * Gson model of one state, holding a numeric id, a name and a code read from the camelCase key
 * stateCode.
 */
package com.zentatra.medace.api.login.states

import com.google.gson.annotations.SerializedName

@Suppress("PropertyName")
data class State(
	@field:SerializedName("id")
	var id: Int,

	@field:SerializedName("name")
	var name: String,

	@field:SerializedName("stateCode")
	var stateCode: String
)

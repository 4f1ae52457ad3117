/*
 * Gson model carrying the force_update flag from the server's reply.
 */
package com.zentatra.medace.api

import com.google.gson.annotations.SerializedName

data class AppUpdateResponse(
	@field:SerializedName("force_update") val forceUpdate: Boolean
)

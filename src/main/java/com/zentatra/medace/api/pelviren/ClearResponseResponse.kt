/*
 * Wraps the cleared-response details, which Gson reads from the JSON key "clearRes".
 */
package com.zentatra.medace.api.pelviren

import com.google.gson.annotations.SerializedName

data class ClearResponseResponse(
  @SerializedName("clearRes")
  val clearRes: ClearResponseDataModel
)

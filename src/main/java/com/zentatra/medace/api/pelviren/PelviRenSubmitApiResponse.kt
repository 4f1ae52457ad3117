/*
 * Reply holding a single success flag, read from the "success" key.
 */
package com.zentatra.medace.api.pelviren

import com.google.gson.annotations.SerializedName

data class PelviRenSubmitApiResponse(
  @SerializedName("success")
  val success: Boolean
)

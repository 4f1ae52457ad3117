/*
 * Request body naming the course and the problem block whose answer should be cleared.
 */
package com.zentatra.medace.api.pelviren

import com.google.gson.annotations.SerializedName

data class ClearResponseRequest(
  @SerializedName("course_id")
  val courseId: String,
  @SerializedName("pblock_id")
  val pblockId: String
)

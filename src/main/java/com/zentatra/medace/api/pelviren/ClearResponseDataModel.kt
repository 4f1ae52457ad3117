/*
 * Gson-mapped details of a cleared response: the reset problem and the student.
 */
package com.zentatra.medace.api.pelviren

import com.google.gson.annotations.SerializedName

data class ClearResponseDataModel(
  @SerializedName("problem_to_reset")
  val problemToReset: String,
  val student: String
)

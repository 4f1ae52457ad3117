/*
 * Practice submit reply holding one integer per option, read from keys opt_1 through opt_4 into
 * optOne to optFour.
 */
package com.zentatra.medace.api.pelviren

import com.google.gson.annotations.SerializedName

data class PracticeSubmitResponse(
  @SerializedName("opt_1")
  val optOne: Int,
  @SerializedName("opt_2")
  val optTwo: Int,
  @SerializedName("opt_3")
  val optThree: Int,
  @SerializedName("opt_4")
  val optFour: Int,
)

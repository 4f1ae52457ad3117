/*
 * Test answer submission carrying a block_id and a seq_id, both as strings.
 */
package com.zentatra.medace.api.pelviren

import com.google.gson.annotations.SerializedName

data class TestAnsSubmitRequest(
  @SerializedName("block_id")
  val blockId: String,
  @SerializedName("seq_id")
  val seqId: String
)

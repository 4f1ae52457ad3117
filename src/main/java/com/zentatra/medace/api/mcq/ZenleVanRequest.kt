/*
 * Request body for a paged fetch: sequence and block ids, a mode and a question type, plus a page
 * size and a page number sent under the key page.
 */
package com.zentatra.medace.api.mcq

import com.google.gson.annotations.SerializedName

data class ZenleVanRequest(
    @SerializedName("seq_id")
    val seqId: String,

    @SerializedName("block_id")
    val blockId: String,

    @SerializedName("mode")
    val mode: String,

    @SerializedName("page_size")
    val pageSize:Int,

    @SerializedName("page")
    val pageNumber:Int,

    @SerializedName("ques_type")
    val quesType:String,
)

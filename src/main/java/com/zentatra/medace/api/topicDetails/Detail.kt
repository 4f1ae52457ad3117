/*
 * Gson maps one entry with its name, seq_id, _id and subsections; isSelected has no serialized
 * name and defaults to false.
 */
package com.zentatra.medace.api.topicDetails

import com.google.gson.annotations.SerializedName

data class Detail(
        @SerializedName("name")
        val name: String,
        @SerializedName("seq_id")
        val seqId: String,
        @SerializedName("_id")
        val _id: String,
        @SerializedName("subsection")
        val subsection: List<Subsection>,
        var isSelected : Boolean = false
)

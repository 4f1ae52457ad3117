/*
 * Maps a JSON program id and name; each is null when missing.
 */
package com.zentatra.medace.api.profile

import com.google.gson.annotations.SerializedName

data class Programs(
    @SerializedName("program_id")
     var programId: Int? = null,
    @SerializedName("program_name")
     var programName: String? = null
)

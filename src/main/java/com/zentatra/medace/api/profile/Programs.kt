package com.zentatra.medace.api.profile

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null, so a no-argument instance is valid. Unlike the profile types, this
 * class is not Parcelable.
 */
data class Programs(
    @c_2("program_id")
     var programId: Int? = null,
    @c_2("program_name")
     var programName: String? = null
)

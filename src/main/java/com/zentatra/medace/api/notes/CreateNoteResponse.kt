package com.zentatra.medace.api.notes

import com.google.gson.annotations.SerializedName as c_2

/**
 * transactionId defaults to null, so an instance can exist without one; callers must check for
 * null before using it.
 */
data class CreateNoteResponse (
    @c_2("transactionId")
    val transactionId: String? = null
)

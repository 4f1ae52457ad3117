/*
 * Gson fills transactionId from the JSON reply; it may be null.
 */
package com.zentatra.medace.api.notes

import com.google.gson.annotations.SerializedName

data class CreateNoteResponse (
    @SerializedName("transactionId")
    val transactionId: String? = null
)

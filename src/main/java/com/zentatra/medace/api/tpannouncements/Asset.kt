/*
 * One announcement asset read from JSON: its content, the _id key mapped to id, and a type string.
 */
package com.zentatra.medace.api.tpannouncements

import com.google.gson.annotations.SerializedName

data class Asset( @SerializedName("content")
              val content: String,
              @SerializedName("_id")
              val id: String,
              @SerializedName("type")
              val type: String)

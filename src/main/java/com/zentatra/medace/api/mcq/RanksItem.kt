/*
 * Gson fills one ranking entry from the JSON keys score, name, rank and img, and any missing key
 * stays null.
 */
package com.zentatra.medace.api.mcq

import com.google.gson.annotations.SerializedName

data class RanksItem(
    @SerializedName("score")
	val score: Int?,

    @SerializedName("name")
	val name: String?,

    @SerializedName("rank")
	val rank: Int?,

    @SerializedName("img")
	val img: String?
)

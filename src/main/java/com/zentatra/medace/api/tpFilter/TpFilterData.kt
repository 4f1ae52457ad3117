/*
 * Wraps the users array of a JSON reply as TpUser entities.
 */
package com.zentatra.medace.api.tpFilter

import com.zentatra.medace.data.room.entities.TpUser
import com.google.gson.annotations.SerializedName

data class TpFilterData(
    @SerializedName("users")
    val users: List<TpUser>
)

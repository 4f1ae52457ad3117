/*
 * Request body with two nullable flags, delete_request and revoke_request; unset flags stay null.
 */
package com.zentatra.medace.api.userdelete

import com.google.gson.annotations.SerializedName

data class DeleteProfileRequest(
    @SerializedName("delete_request")
    var deleteRequest: Boolean? = null,

    @SerializedName("revoke_request")
    var revokeRequest: Boolean? = null,
)

package com.belrozo.videobox.model

import java.io.Serializable

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.model.ZmFolder (not served): a folder of a
 * chat's file storage. A root folder with an empty id stands for "no third-party storage: search
 * the chat's own files".
 */
data class ZmFolder(
    val nodeId: String,
    val name: String? = null,
    val isRoot: Boolean = false,
) : Serializable {
    val id: String
        get() = nodeId

    val isZoomNormalSearchWithout3rdPartyFileIntegration: Boolean?
        get() = isRoot && nodeId.isEmpty()
}

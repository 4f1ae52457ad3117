package com.zentatra.medace.api

/**
 * A downloaded video as the downloads screen lists it: the stored row's fields and the local
 * master playlist it plays from ("" while none is stored).
 */
data class OfflineVideo(
    val videoId: String,
    val programType: String,
    val downloadStatus: String,
    val subject: String,
    val chapter: String,
    val topic: String,
    val title: String,
    val posterImage: String,
    val thumbnailImage: String,
    val masterPlaylistUrl: String = ""
)

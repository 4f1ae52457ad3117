package com.zentatra.medace.api

/**
 * A downloaded video as the downloads screen lists it: the stored row (the row type the list's
 * holder binds) with the local master playlist it plays from ("" while none is stored).
 */
class OfflineVideo(
    videoId: String,
    programType: String,
    downloadStatus: String,
    subject: String,
    chapter: String,
    topic: String,
    title: String,
    posterImage: String,
    thumbnailImage: String,
    val masterPlaylistUrl: String = "",
    userId: String = "",
) : com.zentatra.medace.data.room.entities.OfflineVideo(
    videoId, programType, downloadStatus, subject, chapter, topic, title, posterImage, thumbnailImage, userId
)

package com.zentatra.medace.ui.peltetix

import offline.OfflineVideoRepository

// Edits of the stored downloads (offline_videos rows) from the downloads screen.

/** Program types the downloads are stored under. */
private val PROGRAM_TYPES = listOf("BS", "TP")

/** Gives the stored download [videoId] the title [title] (the row is written again). */
suspend fun OfflineVideoRepository.renameVideo(videoId: String, title: String) {
    val dao = repository.dao
    for (programType in PROGRAM_TYPES) {
        dao.getVideosByListOfIds(listOf(videoId), programType).forEach { row ->
            dao.insertOfflineVideo(
                com.zentatra.medace.data.room.entities.OfflineVideo(
                    row.videoId, row.programType, row.downloadStatus, row.subject, row.chapter,
                    row.topic, title, row.posterImage, row.thumbnailImage, row.userId
                )
            )
        }
    }
}

/** Forgets the stored download [videoId]. */
suspend fun OfflineVideoRepository.deleteVideo(videoId: String) = repository.dao.deleteVideoById(videoId)

/*
 * Declares suspend calls for stored offline videos: reading video ids and rows by user and
 * program, inserting a video, updating its download status and images, and deleting by video or
 * user.
 */
package com.zentatra.medace.data.room.dao

import com.zentatra.medace.data.room.entities.OfflineVideo

interface OfflineVideoDao {

    suspend fun getUnknownUsersVideoIds(userId: String?): List<String>

    suspend fun getVideosByListOfIds(videoIds: List<String>, programType: String?): List<@JvmSuppressWildcards OfflineVideo>

    suspend fun insertOfflineVideo(offlineVideo: OfflineVideo)

    suspend fun updateDownloadStatusOfVideo(status: String?, videoId: String?, posterImage: String?, thumbnailImage: String?)

    suspend fun deleteVideoById(videoId: String?)

    suspend fun deleteUnknownUsersData(userId: String?)
}

/*
 * Holds the string fields describing one downloaded video and the user who owns it.
 */
package com.zentatra.medace.data.room.entities

open class OfflineVideo (
    val videoId: String,
    val programType: String,
    val downloadStatus: String,
    val subject: String,
    val chapter: String,
    val topic: String,
    val title: String,
    val posterImage: String,
    val thumbnailImage: String,
    val userId: String
)

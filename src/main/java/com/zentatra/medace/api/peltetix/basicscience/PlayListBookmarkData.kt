/*
 * Groups named child bookmark choices under one parent name and description.
 */
package com.zentatra.medace.api.peltetix.basicscience

data class PlayListBookmarkData(
    val name: String,
    val des:String,
    val playListBookmarkChildData: List<PlayListBookmarkChildData>
)

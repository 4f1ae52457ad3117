/*
 * Holds only a bookmark type name, without any JSON key annotation.
 */
package com.zentatra.medace.api.peltetix.basicscience

data class PlayListBookmarkTypeData(
    val name: String
)

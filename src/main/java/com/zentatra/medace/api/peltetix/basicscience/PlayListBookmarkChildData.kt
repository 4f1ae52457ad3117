/*
 * Describes one bookmark choice, and isChecked starts false and can be flipped in place.
 */
package com.zentatra.medace.api.peltetix.basicscience

data class PlayListBookmarkChildData(
    val name: String,
    val des: String,
    val bookMarkType: String,
    var isChecked: Boolean = false
)

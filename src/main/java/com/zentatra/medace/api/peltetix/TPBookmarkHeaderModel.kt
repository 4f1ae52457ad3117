/*
 * Pairs a header name with a value, and isSelected stays mutable for selection changes.
 */
package com.zentatra.medace.api.peltetix

data class TPBookmarkHeaderModel(
    val name: String,
    val value: String,
    var isSelected: Boolean
)

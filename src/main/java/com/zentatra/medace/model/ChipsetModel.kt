/*
 * Chip with title, subtitle and a mutable selection flag.
 */
package com.zentatra.medace.model

import androidx.annotation.Keep

@Keep
data class ChipsetModel(
    val title: String,
    val subTitle: String,
    var isSelected: Boolean,
)

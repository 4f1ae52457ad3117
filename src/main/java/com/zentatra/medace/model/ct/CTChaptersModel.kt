/*
 * Describes one chapter with its topic count and a mutable selection flag that starts unselected.
 */
package com.zentatra.medace.model.ct

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CTChaptersModel(
    val chapterName: String, val numberOdTopics: Int, var isSelected: Boolean = false
) : Parcelable

/*
 * Describes a subject with a stored chapter count, a mutable selection flag and its nested
 * parcelable chapter models.
 */
package com.zentatra.medace.model.ct

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CTSubjectModel(
    val subjectName: String,
    val numberOfChapters: Int,
    var isSelected:Boolean,
    val chapters: List<CTChaptersModel>
) : Parcelable

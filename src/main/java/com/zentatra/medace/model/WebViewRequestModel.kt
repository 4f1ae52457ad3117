/*
 * Bundles the arguments for a web view screen as a Parcelable, with the Parcelize plugin
 * generating the parcel code.
 */
package com.zentatra.medace.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Only courseId and bookmarkId can change after construction; unset optional strings default to
 * empty or null.
 */
@Parcelize
data class WebViewRequestModel(
    val blockId: String?,
    var courseId: String?,
    val url: String,
    val screenTitle: String,
    var bookmarkId: String?,
    val type: Int,
    private val subType: Int,
    val position: Int,
    val showBookmark: Boolean,
    val subjectTitle: String? = "",
    val chapterTitle: String? = "",
    val section: String? = null,
    val bookmarkType: String? = "",
    val sBlockId: String? = null,
    val isFromBookmark: Boolean = false
) : Parcelable

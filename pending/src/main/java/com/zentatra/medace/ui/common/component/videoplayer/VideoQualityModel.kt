package com.zentatra.medace.ui.common.component.videoplayer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoQualityModel(
    val title : String, val tag: Int, val bitRate: Int, var isSelected : Boolean, val videoDownloadTitle: Int, var filesize : String
) : Parcelable

/*
 * Describes one quality option for a video and can be parcelled, with selected and fileSize
 * properties that read and write the isSelected and filesize fields.
 */
package com.zentatra.medace.ui.common.component.videoplayer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoQualityModel(
    val title : String = "", val tag: Int = 0, val bitRate: Int = 0, var isSelected : Boolean = false, val videoDownloadTitle: Int = 0, var filesize : String = "",
    val url: String? = null
) : Parcelable {
    /** The label shown for the quality (the title). */
    val label: String
        get() = title

    var selected: Boolean
        get() = isSelected
        /**
         * Renamed because the JVM setter of isSelected is already setSelected, which this setter
         * would otherwise also get.
         */
        @JvmName("setSelectedState")
        set(value) {
            isSelected = value
        }

    var fileSize: String
        get() = filesize
        set(value) {
            filesize = value
        }
}

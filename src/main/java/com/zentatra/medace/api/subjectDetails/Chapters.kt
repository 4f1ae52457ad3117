package com.zentatra.medace.api.subjectDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

@Parcelize
data class Chapters(
    @c_2("_id") var id: String,
    @c_2("title") var title: String,
    @c_2("topics") var topics: List<Topics>,
    var isSelected: Boolean = false,
    @c_2("isLock") var isLock: Boolean? = false
) : Parcelable {
    /**
     * Shallow copy: the new Chapters shares this one's topics list rather than duplicating it.
     */
    fun copy(): Chapters {
        return Chapters(id, title, topics, isSelected, isLock)
    }
}

/*
 * Gson maps one chapter with its topics; isSelected has no JSON key and serves only as a local
 * flag, and isLock is nullable.
 */
package com.zentatra.medace.api.subjectDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Chapters(
    @SerializedName("_id") var id: String,
    @SerializedName("title") var title: String,
    @SerializedName("topics") var topics: List<Topics>,
    var isSelected: Boolean = false,
    @SerializedName("isLock") var isLock: Boolean? = false
) : Parcelable {
    /**
     * Returns a new instance with the same field values; the topics list reference is shared, so
     * changes to that list appear in both.
     */
    fun copy(): Chapters {
        return Chapters(id, title, topics, isSelected, isLock)
    }
}

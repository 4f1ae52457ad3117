/*
 * Gson model of a test chapter and its topics, where "_id" fills chapterId.
 */
package com.zentatra.medace.api.test

import com.google.gson.annotations.SerializedName

data class TestChapter (
    @SerializedName("_id") val chapterId :String,
    val id :String,
    val title :String,
    val topics :List<Topic>
)

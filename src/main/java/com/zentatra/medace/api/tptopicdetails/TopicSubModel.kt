package com.zentatra.medace.api.tptopicdetails

import com.google.gson.annotations.SerializedName

data class TopicSubModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("pages")
    val pages: Int,
    @SerializedName("bookmarked")
    val bookmarked: Boolean = false,
    @SerializedName("qcount")
    val qcount: Int,
    @SerializedName("bookmarkid")
    val bookmarkId: String?,
    @SerializedName("mode")
    val mode: String = "",
    @SerializedName("url")
    val url: String,
    @SerializedName("time_spent")
    val timeSpent: Long? = 0,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("duration")
    val duration: Int?
) {
    // A getter, as Gson fills this class without running its initialisers; the JVM property
    // medace.cdn_url points the content host elsewhere (tests: the backend stand-in).
    private val NOTE_URL get() = System.getProperty("medace.cdn_url") ?: "https://content-cdn.example/"
    /**
     * Joins the fixed base with the relative url, so "n/1.pdf" becomes the base followed by
     * "n/1.pdf". No separator is added, so url must not start with a slash.
     */
    fun getNoteDocUrl() = NOTE_URL + url
}

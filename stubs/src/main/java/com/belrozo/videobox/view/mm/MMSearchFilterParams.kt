package com.belrozo.videobox.view.mm

import java.io.Serializable

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.mm.MMSearchFilterParams (not served):
 * the filters of a chat file search: where to search (a session, or all), who sent the files,
 * the file type and a time range. filtersCount is how many filters differ from "any".
 */
class MMSearchFilterParams : Serializable {
    var filtersType: Int = 0
    var fileType: Int = 0
    var startTime: Long = 0L
    var endTime: Long = 0L
    var searchInSelectedSessionId: String? = null
    var sentBySelectedJid: String? = null
    var ignoreSelectedSession: Boolean = false
    var isPbxOnly: Boolean = false

    val isIgnoreSelectedSession: Boolean
        get() = ignoreSelectedSession

    val filtersCount: Int
        get() {
            var count = 0
            if (fileType > 1) count++
            if (startTime > 0L || endTime > 0L) count++
            if (!sentBySelectedJid.isNullOrEmpty() && sentBySelectedJid != "search_member_selected_type_anyone_jid") count++
            if (!ignoreSelectedSession && !searchInSelectedSessionId.isNullOrEmpty()) count++
            return count
        }

    /** The count shown on the filter button, empty when no filter is set. */
    val filtersCountText: String
        get() = if (filtersCount > 0) filtersCount.toString() else ""

    override fun toString(): String =
        "MMSearchFilterParams(filtersType=$filtersType, fileType=$fileType, startTime=$startTime, endTime=$endTime, " +
            "searchInSelectedSessionId=$searchInSelectedSessionId, sentBySelectedJid=$sentBySelectedJid, " +
            "ignoreSelectedSession=$ignoreSelectedSession, isPbxOnly=$isPbxOnly)"
}

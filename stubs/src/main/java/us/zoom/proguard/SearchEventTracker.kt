package us.zoom.proguard

import java.util.UUID

/**
 * Stands in for the meeting SDK's SearchEventTracker (us.zoom.proguard, not served): ids that tie
 * search requests to one search session for the SDK's analytics.
 */
class SearchEventTracker private constructor() {
    private val sessionId = UUID.randomUUID().toString()
    private var eventCounter = 0

    fun getEventId(): String = "${sessionId}_${++eventCounter}"

    fun getEventSessionId(): String = sessionId

    companion object {
        private val INSTANCE = SearchEventTracker()

        fun getInstance(): SearchEventTracker = INSTANCE
    }
}

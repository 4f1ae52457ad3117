package us.zoom.proguard

/**
 * Stands in for the meeting SDK's DeepLinkInfo (us.zoom.proguard, not served): what a chat deep
 * link points to.
 */
data class DeepLinkInfo(
    val sessionId: String? = null,
    val messageId: String? = null,
    val groupName: String? = null,
    val serverTime: Long = 0L,
)

package us.zoom.proguard

/**
 * Stands in for the meeting SDK's ChannelInfo (us.zoom.proguard, not served): a chat channel's id
 * and name.
 */
data class ChannelInfo(
    val channelId: String? = null,
    val channelName: String? = null,
)
